package com.belvania.game;

public interface IBillingSystem {

    void restorePurchases();

    String getCurrency(String productId);

    String getCost(String productId);

    void consumePurchase(String productId);

    /**
     * Takes any product id despite the parameter name.
     */
    boolean checkIsPurchased(String smallDonatProductId);

    boolean purchasedItem(String productId);
}
