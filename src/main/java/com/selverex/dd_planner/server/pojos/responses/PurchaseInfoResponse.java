package com.selverex.dd_planner.server.pojos.responses;

/**
 * A product purchase as the Play Developer API describes it (read by Jackson).
 */
public class PurchaseInfoResponse {
    public String kind;
    public String purchaseTimeMillis;
    public int purchaseState;
    public int consumptionState;
    public String developerPayload;
    public String orderId;
    public int acknowledgementState;
}
