/*
 * Declares store operations by product id: price, currency, purchase checks, consuming and
 * restoring purchases.
 */
package com.belvania.game;

public interface IBillingSystem {

    void restorePurchases();

    String getCurrency(String productId);

    String getCost(String productId);

    void consumePurchase(String productId);

    boolean checkIsPurchased(String productId);

    boolean purchasedItem(String productId);
}
