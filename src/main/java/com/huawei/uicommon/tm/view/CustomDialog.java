/*
 * A Dialog subclass that hides the soft keyboard before dismissing and swallows exceptions from
 * show, plus a Builder that gathers a title, a message, two optional buttons and an optional
 * content view. The Builder's create inflates the custom_dialog layout into a dialog themed with
 * R.style.dialog, hides any button whose text was never set, falls back to a notice title, and
 * makes each button call its listener and then dismiss. The setters return the Builder, so calls
 * can be chained before create.
 */
package com.huawei.uicommon.tm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.tm.MyApplication;
import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.util.DensityUtil;

public class CustomDialog extends Dialog{

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public CustomDialog(Context context){
		super(context);
	}
	
	@Override
	public void dismiss() {
		// Hiding the keyboard is wrapped so that any failure here still lets super.dismiss run and
		// close the dialog.
		try {
			// The focused view's window token tells the input method which window's keyboard to
			// hide; with no focused view there is nothing to hide.
			if (getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
		}
		super.dismiss();
		
	}
	/*show*/
	@Override
	public void show() {
		try {
			// Any exception from showing is printed and not rethrown, so callers cannot tell
			// whether the dialog appeared.
			super.show();
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
	}
	
    public static class Builder {
    	private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;

        private View contentView;
        /**
         * Each listener receives the dialog and the matching DialogInterface button constant;
         * either listener may be null, in which case its button only dismisses.
         */
        OnClickListener positiveButtonClickListener,negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // The resource-id overloads resolve their text immediately through the Builder's
            // context.
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            // The cast requires a String; any other CharSequence, such as styled text, throws
            // ClassCastException.
            this.message = (String) message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = (String) title;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = String.valueOf(context.getText(positiveButtonText));
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, OnClickListener listener) {
            // String.valueOf turns a null text into "null", so unlike the String overload, this
            // one always shows the button.
            this.positiveButtonText = String.valueOf(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = String.valueOf(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            // getText may return styled text, and String.valueOf flattens it to plain characters.
            this.negativeButtonText = String.valueOf(context.getText(negativeButtonText));
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
        	return create(0);
        }
        /**
         * Create the custom dialog
         */
       public CustomDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.custom_dialog, null);
            LinearLayout mConentRelativeLayout = (LinearLayout)layout.findViewById(R.id.dialog_content);            
            // An alpha of 255 makes the content background fully opaque.
            mConentRelativeLayout.getBackground().setAlpha(255);
            dialog.addContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
            // set the negative button
            if (negativeButtonText != null) {
                Button negativeButton = ((Button) layout.findViewById(R.id.negativeButton));
                negativeButton.getBackground().setAlpha(255);
                negativeButton.setText(negativeButtonText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                	@Override
                    public void onClick(View v) {
                        // The listener gets BUTTON_NEGATIVE, so a listener shared by both buttons
                        // can tell which one fired.
                        if (negativeButtonClickListener != null) {
                        	negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                        // Dismissal runs after the listener even when no listener was given, so a
                        // button always closes the dialog.
                        dialog.dismiss();
                    }
                });
            } else {
                // if no negative button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }

            // set the positive button
            if (positiveButtonText != null) {
                Button positiveButton = ((Button) layout.findViewById(R.id.positiveButton));
                positiveButton.getBackground().setAlpha(255);
                positiveButton.setText(positiveButtonText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (positiveButtonClickListener != null) {
                        	positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // if no positive button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
             //set the dialog title
            TextView tv_title =  (TextView) layout.findViewById(R.id.title);
            // The title view is forced visible whatever the layout's default, so every dialog
            // shows a title.
            tv_title.setVisibility(View.VISIBLE);
            if(title != null){
                tv_title.setText(title);
            }else{
                // When no title was set, the notice string resource is shown instead.
                tv_title.setText(R.string.notice);
            }

            // set the dialog content
            if (message != null) {
            	 // Without a message, the text view keeps whatever text the layout gives it.
            	 TextView messageTextView = (TextView) layout.findViewById(R.id.message);
            	messageTextView.setText(message);
            }
            // A supplied view replaces everything inside the content container and gets a fixed
            // width of 284 dp, converted to pixels by DensityUtil, with wrapped height.
            if (contentView != null) {
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new WindowManager.LayoutParams(DensityUtil.dip2px(context,284),
                        WindowManager.LayoutParams.WRAP_CONTENT));
            }
            
            // Setting the layout as the content view last makes it the dialog's whole content,
            // replacing what addContentView attached earlier.
            dialog.setContentView(layout);
            return dialog;
        }
    }
    
}
