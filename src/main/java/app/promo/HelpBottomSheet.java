/*
 * Shows a help bottom sheet with a custom theme. Its single button is given a preview label and a
 * play icon, and its top corners are rounded by replacing the main container's background.
 */
package app.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevik.modernhousesmcpe.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class HelpBottomSheet extends BottomSheetDialogFragment {
	public View buttonView;

	@Override
	public final int getTheme() {
		// BottomSheetDialogFragment reads this theme when it builds the dialog.
		return R.style.CustomBottomSheetDialogTheme;
	}
	@Override
	public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
		// Read arguments and inflate the layout
		Bundle arguments = getArguments();

		if (arguments != null) {
			arguments.getInt("type", 0);
		}

		// Inflate and find the layout view
		View view = inflater.inflate(R.layout.dialog_help, container, false);
		
		// Video preview
		buttonView = view.findViewById(R.id.button_1);
		// The label and icon are looked up inside button_1 rather than the root view, so the
		// dialog_help layout must nest them under that button.
		TextView textProgress = buttonView.findViewById(R.id.textProgress_one);
		ImageView imgProgress = buttonView.findViewById(R.id.imgProgress_one);
		
		textProgress.setText(R.string.preview_open);
		imgProgress.setImageResource(R.drawable.ic_play);
		
		// The container id comes from AppLovin's generated R class. The dialog_help layout must
		// use that id, or findViewById returns null and the next line throws.
		View mainContainer = view.findViewById(com.applovin.sdk.R.id.main_container);
		mainContainer.setBackgroundResource(R.drawable.round_corners_top);

		return view;
	}
}
