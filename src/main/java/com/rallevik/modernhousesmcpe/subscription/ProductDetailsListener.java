/*
 * Callback adapter that hands product-detail query results to a PlayBillingHelper.
 */
package com.rallevik.modernhousesmcpe.subscription;

import androidx.annotation.NonNull;

import f.i_2;

import java.util.List;

public final class ProductDetailsListener implements i_2 {

   @NonNull public final PlayBillingHelper billingHelper;

   public ProductDetailsListener(@NonNull PlayBillingHelper billingHelper) {
      this.billingHelper = billingHelper;
   }

   @Override
   public final void a(@NonNull com.android.billingclient.api.a_2 billingResult,
                       List skuDetailsList) {

      // Goes through the static dispatcher because the handler on PlayBillingHelper is private.
      PlayBillingHelper.dispatchSkuDetailsResponse(billingHelper, billingResult, skuDetailsList);

   }
}
