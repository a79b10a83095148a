/*
 * Completes the in-app review request that RateDialog starts. If the request succeeds, it launches
 * the review flow on the activity and shows a toast saying whether that flow completed. If it
 * fails, it sends the user to the store listing instead, trying the market: URI first and the web
 * URL if no app handles it, then shows a toast saying no review was requested.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rallevik.modernhousesmcpe.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.safedk.android.utils.Logger;

public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final Activity activity;
    /**
     * The application context, used only for the toasts.
     */
    public final Context context;

    public ReviewRequestListener(ReviewManager reviewManager, FragmentActivity activity, Context applicationContext) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.context = applicationContext;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // A successful task only means the flow completed. The review API does not
                    // report whether a review was actually submitted.
                    if (task.isSuccessful()) {
                        Toast.makeText(context, context.getResources().getString(R.string.review_done), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.review_not_complete), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The NEW_TASK flag is set on the market intent only; the web fallback below is
            // started without it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivityLogged(activity, goToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached only when no installed app handles market: URIs.
                startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            // Shown on the failure path whichever store link opened.
            Toast.makeText(context, context.getResources().getString(R.string.review_not_requested), Toast.LENGTH_SHORT).show();
        }
    }

    // Starts the activity through SafeDK's logging, skipping a null intent
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored instead of being passed to startActivity.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
