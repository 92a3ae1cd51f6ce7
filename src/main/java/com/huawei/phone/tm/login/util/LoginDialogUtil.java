/*
 * Builds OK-style dialogs that show either error-code text from ErrorCodeStringUtil or a string
 * resource, and returns them to the caller without showing them. The error-code builders take a
 * detail text and a resolve text from ErrorCodeStringUtil.getErrCodeString, and differ in whether
 * and how they print the code, whether they add the resolve text, and whether cancelling is
 * switched off. Several builders also look the code up in ErrorCodeStringUtil.map, and swap in
 * "300999" only for the code printed in brackets when that lookup is null. The text itself still
 * comes from the code that was passed in.
 */
package com.huawei.phone.tm.login.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil.ErrorCodeString;
import com.huawei.uicommon.tm.view.CustomDialog;

/**
 * Description: Dialog util
 */
public class LoginDialogUtil {

    /**
     * The message is detail, then "(code). ", then resolve; for example, with detail "D" and
     * resolve "R", an unknown code prints "D(300999). R".
     */
    public static CustomDialog createPromptErrorCodeDialog(Context context, String errcode) {
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    ErrorCodeString codeString = ErrorCodeStringUtil.map.get(errcode);
	    if (codeString == null) {
	    	errcode = "300999";
	    }
	    String resultErrcode = "(" + errcode + "). ";
	    // This check runs after the fallback, so it matches only when "500012" is a map key; the
	    // brackets are then dropped, giving "D. R".
	    if (errcode.equals("500012")) {
	    	resultErrcode =  ". ";
	    }
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + resultErrcode + errString.getErrResolve()).setPositiveButton(R.string.ok, null)
		.create();
	    
	    return dialog;
    }

    public static CustomDialog createLocalCheckErrDialog(Context context, String errcode) {
    	
    	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    ErrorCodeString codeString = ErrorCodeStringUtil.map.get(errcode);
	    if (codeString == null) {
	    	errcode = "300999";
	    }
    	// Runs after the fallback, so the remap happens only when "301101-1" is itself a map key;
    	// the dialog then prints "(301101)" while the text still comes from "301101-1".
    	if (errcode.equals("301101-1")) {
    		errcode = "301101";
    	}
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + "(" + errcode + "). " + errString.getErrResolve())
		      .setPositiveButton(R.string.ok, null).create();
	    return dialog;
    }
    /**
     * don't have solution
     */
    public static CustomDialog createLocalCheckErrNoSolutionDialog(Context context, String errcode) {
    	
    	// Same bracketed code and "300999" fallback as above, but the resolve text is left out,
    	// giving "D(code). ".
    	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    ErrorCodeString codeString = ErrorCodeStringUtil.map.get(errcode);
	    if (codeString == null) {
	    	errcode = "300999";
	    }
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog =  builder.setMessage(errString.getErrDetail() + "(" + errcode + "). ")
		      .setPositiveButton(R.string.ok, null).create();
	    return dialog;
    }
    
    /**
     * don't display
     */
    public static CustomDialog createLocalCheckNODisplayErrDialog(Context context, String errcode) {
    	
    	// There is no map lookup and no fallback, and the code is never printed: the message is
    	// just "D. R".
    	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + ". " + errString.getErrResolve())
		      .setPositiveButton(R.string.ok, null).create();
	    return dialog;
    }
    /**
     * don't display and replace
     */
    public static CustomDialog createLocalCheckNODisplayReplaceParaErrDialog(Context context, String errcode, String loginname) {
    	
    	// Every occurrence of the placeholder in the detail text is replaced by loginname. The
    	// message then follows the same "D. R" form without the code.
    	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
    	
    	// literal replacement: the placeholder braces are not a valid regex
    	String replacestr = errString.getErrDetail().replace("{loginName}", loginname);
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(replacestr + ". " + errString.getErrResolve())
		      .setPositiveButton(R.string.ok, null).create();
	    return dialog;
    }

    public static CustomDialog createMoreCheckErrDialog(Context context, String errcode, android.content.DialogInterface.OnClickListener posListener, android.content.DialogInterface.OnClickListener negListener) {
    	
    	// A confirm/cancel question: the detail text is followed by "? ". OK calls posListener and
    	// Cancel calls negListener.
    	ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + "? ")
		      .setPositiveButton(R.string.ok, posListener).setNegativeButton(R.string.cancel, negListener).create();
	    return dialog;
    }

    /**
     * Same text and fallback as the prompt builder, but the listener is attached to OK. Cancelling
     * by the back key and by outside touch is switched off, so the button is the intended way out.
     */
    public static CustomDialog createErrorCodeDialog(Context context, String errcode, android.content.DialogInterface.OnClickListener listener) {
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    ErrorCodeString codeString = ErrorCodeStringUtil.map.get(errcode);
	    if (codeString == null) {
	    	errcode = "300999";
	    }
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + "(" + errcode + "). " + errString.getErrResolve())
		.setPositiveButton(R.string.ok, listener).create();
	    dialog.setCancelable(false);
	    dialog.setCanceledOnTouchOutside(false);
	    return dialog;
    }
    
    /**
     * Combines the code-free "D. R" message with the same OK listener and the same no-cancel
     * settings as the builder above.
     */
    public static CustomDialog createNoDisplayErrorCodeDialog(Context context, String errcode, android.content.DialogInterface.OnClickListener listener) {
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
	    CustomDialog.Builder builder = new CustomDialog.Builder(context);
	    
	    CustomDialog dialog = builder.setMessage(errString.getErrDetail() + ". " + errString.getErrResolve())
		.setPositiveButton(R.string.ok, listener).create();
	    dialog.setCancelable(false);
	    dialog.setCanceledOnTouchOutside(false);
	    return dialog;
    }

    /**
     * The message is a string resource id that is resolved through the context. OK has no
     * listener.
     */
    public static CustomDialog createPromptDialog(Context context, int msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        return builder.setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.ok,null).create();
    }
    
    public static CustomDialog createPromptDialog(Context context, int msg, String errorcode) {
    	CustomDialog dialog = null;
        // TextUtils.isEmpty is true for both null and "", so either value shows only the resource
        // text. Otherwise the code is placed on its own line, as in "E1:\r\nmessage".
        if(TextUtils.isEmpty(errorcode)){
        	dialog = new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.ok,null).create();
        }else{
        	dialog = new CustomDialog.Builder(context).setMessage(errorcode + ":\r\n" + context.getResources().getString(msg)).setPositiveButton(R.string.ok,null).create();

        }
        return dialog;
    }
    
    public static CustomDialog createPromptDialog(Context context, int msg, android.content.DialogInterface.OnClickListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // The single OK label is placed through setNegativeButton, so the listener is attached to
        // the negative slot, not the positive one.
        return builder.setMessage(context.getResources().getString(msg)).setNegativeButton(R.string.ok,listener).create();
    }

    public static CustomDialog createPromptDialog(Context context, int msg, android.content.DialogInterface.OnClickListener okListener, android.content.DialogInterface.OnClickListener cancelListener,
            int positiveButtonText, int cancelButtonText) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Both button labels are resource ids supplied by the caller, so the same builder serves
        // any pair of confirm and cancel texts.
        return builder.setMessage(context.getResources().getString(msg)).setPositiveButton(positiveButtonText, okListener).setNegativeButton(cancelButtonText, cancelListener).create();
    }

    public static CustomDialog createWarningDialog(Context context, int msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        return builder.setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.ok, null).create();
    }

    public static CustomDialog createWarningDialog(Context context, int msg, android.content.DialogInterface.OnClickListener listener) {
        CustomDialog.Builder warningDialogBuilder = new CustomDialog.Builder(context);
        CustomDialog warningDialog = warningDialogBuilder.setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.ok, listener).create();
        return warningDialog;
    }

    /**
     * The negative listener comes before the positive one in the parameter list. OK is wired to
     * positivelistener and Cancel to negativelistener.
     */
    public static CustomDialog createWarningDialog(Context context, int msg, android.content.DialogInterface.OnClickListener negativelistener, android.content.DialogInterface.OnClickListener positivelistener) {
        CustomDialog.Builder warningDialogBuilder = new CustomDialog.Builder(context);
        CustomDialog warningDialog = warningDialogBuilder.setMessage(context.getResources().getString(msg)).setPositiveButton(R.string.ok, positivelistener).setNegativeButton(R.string.cancel, negativelistener).create();
        return warningDialog;
    }

    public static CustomDialog createPromptDialog(Context context, int title, int msg, android.content.DialogInterface.OnClickListener okListener, android.content.DialogInterface.OnClickListener cancelListener,
            int positiveButtonText, int cancelButtonText) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Same as the seven-argument prompt builder, plus a title set from a resource id.
        return builder.setTitle(title).setMessage(context.getResources().getString(msg)).setPositiveButton(positiveButtonText, okListener).setNegativeButton(cancelButtonText, cancelListener).create();
    }

}
