/*
 * Mirrors a Play Billing SkuDetails subscription into a Parse object of the "Subscription" class.
 * It has the same fields as the purchase object but its own key names, such as "productID",
 * "originalJson" and "isActive". Data enters through the two-argument constructor or the
 * individual setters and leaves through getters that read fixed keys. Setters ignore null, so they
 * never clear a stored value.
 */
package com.selverex.dd_planner.parseClasses;

import com.android.billingclient.api.SkuDetails;
import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("Subscription")
public class ParseSubscriptionObject extends ParseObject {

    /**
     * No-argument constructor, which Parse needs to create instances of this subclass, for example
     * from query results.
     */
    public ParseSubscriptionObject() {

    }
    /**
     * Fills the fields straight from the product, and a null skuDetails leaves the object empty.
     * The SKU goes into both "productID" and "sku", and the business id is written last.
     */
    public ParseSubscriptionObject(SkuDetails skuDetails, String customBusinessObjectId) {
        if (skuDetails == null) return;
        setTitle(skuDetails.getTitle());
        setDescription(skuDetails.getDescription());
        setProductID(skuDetails.getSku());
        setSKU(skuDetails.getSku());
        setPrice(skuDetails.getPrice());
        setOriginalPrice(skuDetails.getOriginalPrice());
        setOriginalJson(skuDetails.getOriginalJson());
        setIntroductoryPrice(skuDetails.getIntroductoryPrice());
        setBusinessObjectId(customBusinessObjectId);
    }

    public String getTitle() {
        return getString("title");
    }

    public void setTitle(String title) {
        if (title != null) {
            put("title", title);
        }
    }

    public String getDescription() {
        return getString("description");
    }

    public void setDescription(String description) {
        if (description != null) {
            put("description", description);
        }

    }

    public String getSKU() {
        return getString("sku");
    }

    public void setSKU(String sku) {
        if (sku != null) {
            put("sku", sku);
        }
    }

    public String getProductID() {
        return getString("productID");
    }

    public void setProductID(String productID) {
        if (productID != null) {
            put("productID", productID);
        }
    }

    public String getPrice() {
        return getString("price");
    }

    /**
     * Stores the price under the "subscriptionPrice" key.
     */
    public void setPrice(String price) {
        if (price != null) {
            put("subscriptionPrice", price);
        }
    }

    public String getOriginalPrice() {
        return getString("originalPrice");
    }

    public void setOriginalPrice(String originalPrice) {
        if (originalPrice != null) {
            put("originalPrice", originalPrice);
        }
    }

    public String getOriginalJson() {
        return getString("originalJson");
    }

    public void setOriginalJson(String originalJson) {
        if (originalJson != null) {
            put("originalJson", originalJson);
        }
    }

    public String getIntroductoryPrice() {
        return getString("introductoryPrice");
    }

    public void setIntroductoryPrice(String introductoryPrice) {
        if (introductoryPrice != null) {
            put("introductoryPrice", introductoryPrice);
        }
    }

    /**
     * Reads "isActive", not the "is_active" key used by the purchase class; Parse returns false
     * when it is unset.
     */
    public boolean isActive() {
        return getBoolean("isActive");
    }

    public void setActive(boolean active) {
        put("isActive", active);
    }

    public Date getRenewDate() {
        return getDate("renewDate");
    }

    public void setRenewDate(Date date) {
        if (date != null) {
            put("renewDate", date);
        }
    }

    public void setBusinessObjectId(String businessObjectId) {
        if (businessObjectId != null) {
           put("businessObjectId", businessObjectId);
        }
    }

    public String getBusinessObjectId() {
        return getString("businessObjectId");
    }
}
