/*
 * Runs a two-step rating prompt in a bottom sheet, driven by a click counter and two flags. The
 * first answer picks a path: yes leads to a rate question and no leads to a feedback question, and
 * both relabel the two buttons. A second yes then either starts the in-app review flow through
 * ReviewRequestListener or opens an email chooser for feedback, while a second no closes the
 * sheet. DialogEvents is told about the action and the close along the way.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.rallevik.modernhousesmcpe.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.safedk.android.utils.Logger;

import java.util.Objects;

public class RateDialog extends BottomSheetDialogFragment {
	
	// Members
    public int step         = 0;
    /**
     * Set when the first answer was yes; a later yes then requests a review.
     */
    public boolean askedToRate = false;
    /**
     * Set when the first answer was no; a later yes then opens the feedback email.
     */
    public boolean showFeedback = false;

	@Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.popup_rate, container, false);
    	
        AppCompatButton yesButton = view.findViewById(R.id.button_yes);
        AppCompatButton noButton 	= view.findViewById(R.id.button_no);
        
        TextSwitcher questionSwitcher = view.findViewById(R.id.txt_question);
        // The slide animations run each time setText swaps the question. setCurrentText below
        // shows the first question without animating.
        questionSwitcher.setInAnimation(getActivity(), android.R.anim.slide_in_left);
        questionSwitcher.setOutAnimation(getActivity(), android.R.anim.slide_out_right);
        questionSwitcher.setCurrentText(getString(R.string.rate_question_0));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // step counts clicks on both buttons, so only the very first click reaches this
                // branch. Later yes clicks fall through to the flag checks.
                if (step == 0) {
                	// Yes -> Rate?
                	questionSwitcher.setText(getString(R.string.rate_question_2));
                	yesButton.setText(getString(R.string.rate_ok_sure));
                	noButton.setText(getString(R.string.rate_no_thanks));
                	askedToRate = true;
                }
                else if(askedToRate && getActivity() != null) {
			        DialogEvents.onAction(getActivity());
			        // Ask user to rate the application
			        FragmentActivity activity = getActivity();
					Context appContext = activity.getApplicationContext();
					// The manager is built from the application context. The activity is still
					// passed along because launching the review flow needs it.
					ReviewManager reviewManager = ReviewManagerFactory.create(appContext);
					// The request runs asynchronously: the dialog is dismissed straight away and
					// ReviewRequestListener handles the result later.
					reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(reviewManager, activity, appContext));
			        DialogEvents.onClose(getActivity());
				    // Dismiss the rate dialog
				    dismiss();
                }
                else if(showFeedback && getActivity() != null) {
			        DialogEvents.onAction(getActivity());

			        // Create the message body
			        final Context context = getActivity();
			        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
			        // recipient, subject and a prefilled body template travel as extras.
			        Intent i = new Intent(Intent.ACTION_SENDTO);
			        i.setData(Uri.parse("mailto:"));
			        i.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_email)});
			        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Shader HD Mod for Minecraft PE");
			        i.putExtra(Intent.EXTRA_TEXT, "App version: 2.1.0,\nMCPE version: \nFeedback: ");
			        try {
			          // If no app can handle the chooser intent, ActivityNotFoundException is
			          // caught and a contact-error toast is shown instead.
			          startActivityLogged(context, Intent.createChooser(i, context.getString(R.string.interface_contact_mail)));
			        } 
			        catch (ActivityNotFoundException ex) {
			          Toast.makeText(context, context.getString(R.string.interface_contact_error), Toast.LENGTH_SHORT).show();
			        }
			        // Dismiss the rate dialog
			        DialogEvents.onClose(getActivity());
			        dismiss();
                }
                // Incremented after every yes click, including one that does nothing because the
                // activity is gone.
                step++;
            }
        });
        
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// A first no switches to the feedback question. Any later no closes the dialog,
            	// whichever path was taken.
            	if (step == 0) {
                	// No -> Got feedback?
                	questionSwitcher.setText(getString(R.string.rate_question_1));
                	yesButton.setText(getString(R.string.rate_ok_sure));
                	noButton.setText(getString(R.string.rate_no_thanks));
                	showFeedback     = true;
                }
                else {
                	// Throws if the fragment is detached, before DialogEvents.onClose could
                	// receive a null activity.
                	Objects.requireNonNull(getActivity());
				    DialogEvents.onClose(getActivity());
                	// Close the dialog
                	dismiss();
                }
                step++;
            }
        });
        
        return view;
    }

	// Starts the activity through SafeDK's logging, skipping a null intent
	private static void startActivityLogged(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		// A null intent is ignored instead of being passed to startActivity.
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
}
