package com.belvania.game.desktop;

import com.belvania.game.GameConst;
import com.belvania.game.IBillingSystem;
import com.belvania.game.MyGame;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's store (Google Play billing), a billing service that is not rebuilt here.
 * It knows the products the game sells and answers unpaid: nothing is bought or restored, and
 * only a test's own call to own() marks a product as owned. It records what it is asked.
 */
public class StoreStandIn implements IBillingSystem {
    private static final Map<String, String> COSTS = Map.of(
            MyGame.PRODUCT_ID_ALL_LEVELS, "2.99",
            MyGame.PRODUCT_ID_LEVEL_1, "0.99",
            MyGame.PRODUCT_ID_LEVEL_2, "0.99",
            GameConst.SMALL_DONAT_PRODUCT_ID, "0.99",
            GameConst.MIDDLE_DONAT_PRODUCT_ID, "4.99");

    private final Set<String> owned = Collections.synchronizedSet(new HashSet<>());
    public final List<String> asked = new CopyOnWriteArrayList<>();

    @Override
    public void restorePurchases() {
        asked.add("restore");
    }

    @Override
    public String getCurrency(String productId) {
        return COSTS.containsKey(productId) ? "USD" : "";
    }

    @Override
    public String getCost(String productId) {
        return COSTS.getOrDefault(productId, "");
    }

    @Override
    public void consumePurchase(String productId) {
        owned.remove(productId);
    }

    @Override
    public boolean checkIsPurchased(String productId) {
        return owned.contains(productId);
    }

    @Override
    public boolean purchasedItem(String productId) {
        asked.add(productId);
        return false;
    }

    public void own(String productId) {
        owned.add(productId);
    }
}
