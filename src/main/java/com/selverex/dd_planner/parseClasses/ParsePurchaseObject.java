/*
 * Maps a Play Billing SkuDetails product onto a Parse object of the "Purchase" class, with one key
 * per field. setData fills every key from the product plus a business id, and each getter reads
 * back the key its matching setter writes. Setters skip null values, so a null field leaves any
 * earlier value in place instead of clearing it.
 */
package com.selverex.dd_planner.parseClasses;

import com.android.billingclient.api.SkuDetails;
import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("Purchase")
public class ParsePurchaseObject extends ParseObject {

    /**
     * Copies the product's fields in one pass, and a null skuDetails leaves the object untouched.
     * The SKU is written twice, under "product_id" and "sku", so both getProductID and getSKU
     * return it. Nothing is saved here; the caller must save the object.
     */
    public void setData(SkuDetails skuDetails, String customBusinessObjectId) {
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
        return getString("product_id");
    }

    public void setProductID(String productID) {
        if (productID != null) {
            put("product_id", productID);
        }
    }

    public String getPrice() {
        return getString("price");
    }

    public void setPrice(String price) {
        if (price != null) {
            put("price", price);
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
        return getString("original_json");
    }

    public void setOriginalJson(String originalJson) {
        if (originalJson != null) {
            put("original_json", originalJson);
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
     * Reads "is_active"; Parse returns false when the key was never set.
     */
    public boolean isActive() {
        return getBoolean("is_active");
    }

    public void setActive(boolean active) {
        put("is_active", active);
    }

    public Date getRenewDate() {
        return getDate("renewDate");
    }

    /**
     * A null date is ignored, so an existing renew date can't be cleared through this setter.
     */
    public void setRenewDate(Date date) {
        if (date != null) {
            put("renewDate", date);
        }
    }

    /**
     * Links the purchase to a business by its id string; a null id keeps any earlier one.
     */
    public void setBusinessObjectId(String businessObjectId) {
        if (businessObjectId != null) {
            put("businessObjectId", businessObjectId);
        }
    }

    public String getBusinessObjectId() {
        return getString("businessObjectId");
    }
}
