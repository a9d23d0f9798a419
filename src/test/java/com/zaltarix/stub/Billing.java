package com.zaltarix.stub;

import com.google.gson.JsonArray;

/** The tests' own hand on the billing stand-in: payment stays unpaid unless a test says the payer paid. */
public final class Billing {
    private Billing() {
    }

    /** Marks the order made last as paid, as the payment service would once the payer paid. */
    public static void payLatestOrder(BackendStub stub) {
        JsonArray orders = stub.seed.getAsJsonArray("orders");
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("payStatus", "1");
    }
}
