/*
 * Builds CustomDialog instances for error codes and plain prompts, each through
 * CustomDialog.Builder with a message, an optional title and one or two buttons, and returns the
 * dialog for the caller to show. Error-code methods get an ErrorCodeString from
 * ErrorCodeStringUtil.getErrCodeString for the detail and resolve texts. They also look in
 * ErrorCodeStringUtil.map directly to decide which code number to print: a code with no map entry
 * is printed as 300999, while the texts still come from the original code. The user-type variants
 * replace the resolve text with a string chosen by isHesa, unless checkErrorcodeequal lists the
 * code. No state is kept between calls.
 */
package com.huawei.phone.tm.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.huawei.phone.tm.R;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil;
import com.huawei.uicommon.tm.util.ErrorCodeStringUtil.ErrorCodeString;
import com.huawei.uicommon.tm.view.CustomDialog;

/**
 * @功能 操作弹出框的方法
 */
public class DialogUtil {

    /**
     * 
     * @功能 加密校验错误弹出框（含确认框和取消框）
     */
    public static CustomDialog createMoreCheckErrDialog(Context context, String errcode,
            DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        // The detail text is followed by a question mark, so the message reads as a question
        // answered by OK (listener) or Cancel (listener2).
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context).setMessage(errString.getErrDetail() + "? ")
                .setPositiveButton(R.string.ok, listener).setNegativeButton(R.string.cancel, listener2).create();
    }
    
    /**
     * Tip the error code.
     * @param context
     * @param errcode
     * @return
     */
    public static CustomDialog createPromptErrorCodeDialog(Context context, String errcode) {
        // errString is looked up with the original code; the map lookup below only changes which
        // code number is printed.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        // A code with no entry in map is printed as 300999. For example, 123456 with no map entry
        // gives detail + "(300999). " + resolve text.
        if (errCodeString == null) {
            errcode = "300999";
        }
        String newErrcode = "(" + errcode + "). ";
        // For 500012 the bracketed code is dropped and only ". " separates detail from resolve
        // text. This applies only when 500012 has a map entry, since otherwise errcode is already
        // 300999.
        if(errcode.equals("500012")){
          newErrcode = ". ";   
        }
        return new CustomDialog.Builder(context).setMessage(errString.getErrDetail() + newErrcode + errString.getErrResolve())
                .setPositiveButton(R.string.ok, null).create();
        
    }
    
    
    /**
     * Tip the error code.
     * @param context
     * @param errcode
     * @return
     */
    public static CustomDialog createUserTypeDialog(Context context, boolean  isHesa, String errcode) {
        // Uses the same code-number rules as createPromptErrorCodeDialog, except that 500012 also
        // clears errcode. That way no later comparison matches it, and it falls to the default
        // branch with the user-type resolve text.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        if (errCodeString == null) {
            errcode = "300999";
        }
        String newErrcode = "(" + errcode + "). ";
        if(errcode.equals("500012")){
        	errcode = "";
          newErrcode = ". ";   
        }
        
        CustomDialog dialog;
        // 301101-1 and 301101 get a whole message from resources chosen by isHesa instead of the
        // ErrorCodeString texts. These branches run only when the code has a map entry, because a
        // missing one has already become 300999.
        if (errcode.equals("301101-1")) {
        	if(!isHesa){
        		dialog = new CustomDialog.Builder(context)
        				.setMessage(context.getString(R.string.errorcode_oldtm_301101_vod))
        				.setPositiveButton(R.string.ok, null).create();
        	}else{
        		dialog = new CustomDialog.Builder(context)
        				.setMessage(context.getString(R.string.errorcode_hesa_301101_vod))
        				.setPositiveButton(R.string.ok, null).create();
        	}  	
        	
		}else if (errcode.equals("301101")) {
			// Unlike the 301101-1 case, the bracketed code is appended after the resource text,
			// giving the resource text + "(301101). ".
			if(!isHesa){
				dialog = new CustomDialog.Builder(context)
						.setMessage(context.getString(R.string.errorcode_oldtm_301101_channel)+ newErrcode)
						.setPositiveButton(R.string.ok, null).create();
			}else{
				dialog = new CustomDialog.Builder(context)
						.setMessage(context.getString(R.string.errorcode_hesa_301101_channel)+ newErrcode)
						.setPositiveButton(R.string.ok, null).create();
			}  	
		} else {
        	// solve_error defaults to a user-type text: errorcode_oldtm, or errorcode_hesa when
        	// isHesa is set, with 300299 keeping its own errorcode_300299 text in both cases.
        	String solve_error;
        	if("300299".equals(errcode)){
        		solve_error = context.getString(R.string.errorcode_300299);
        	}else{
        		solve_error = context.getString(R.string.errorcode_oldtm);
        	}
        	// The 300299 check is repeated here so the isHesa override does not replace its text
        	// with errorcode_hesa.
        	if(isHesa){
        		if("300299".equals(errcode)){
        			solve_error = context.getString(R.string.errorcode_300299);
        		}else{
        			solve_error = context.getString(R.string.errorcode_hesa);
        		}
        	}
        	
        	// Codes in the checkErrorcodeequal list override both choices with their own
        	// ErrorCodeString resolve text. For example, 301001 with a map entry and isHesa true
        	// gives detail + "(301001). " + its resolve text, not errorcode_hesa.
        	if(checkErrorcodeequal(errcode)){
        		solve_error = errString.getErrResolve();
        	}
        	
        	
        	
        	dialog = new CustomDialog.Builder(context).setMessage(errString.getErrDetail() + newErrcode + solve_error)
                    .setPositiveButton(R.string.ok, null).create();
        }

        return dialog;

    }  

    /**
     * Returns true when ErrorCode equals one of the fixed codes in arr, found by a linear scan.
     * Callers use it to prefer the ErrorCodeString resolve text over the user-type text.
     */
    private static boolean checkErrorcodeequal(String ErrorCode){

    		String[] arr = { "300911", "301001", "301002", "301008", "301013", "301017", 
    				"301018", "301019", "301022", "301023", "301024", "301012", "500803","105406" };

    		for (int i = 0; i < arr.length; i++) {
    			if (ErrorCode.equals(arr[i])) {
    				return true;
    			}
    		} 
    		
    		return false; 
    }
    
    
    /**
     * Tip the error code.
     * @param context
     * @param errcode
     * @return
     */
    public static CustomDialog createUserTypeDialog(Context context, boolean  isHesa,
    		String errcode, int oldTmString, int hesaString) {
        // Works like the default branch of the three-argument createUserTypeDialog, but the
        // user-type text comes from the caller's resources oldTmString and hesaString, and there
        // are no 301101 or 300299 special cases.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        if (errCodeString == null) {
            errcode = "300999";
        }
        String newErrcode = "(" + errcode + "). ";
        if(errcode.equals("500012")){
        	errcode = "";
          newErrcode = ". ";   
        }
        // hesaString replaces oldTmString when isHesa is set, and a code listed in
        // checkErrorcodeequal then overrides both.
        String solve_error =context.getString(oldTmString);
        if(isHesa){
        	solve_error =context.getString(hesaString);
        }
        if(checkErrorcodeequal(errcode)){
         	solve_error =errString.getErrResolve();
         }
        return new CustomDialog.Builder(context).setMessage(errString.getErrDetail() + newErrcode + solve_error)
                .setPositiveButton(R.string.ok, null).create();
    }
    
    
    
    
    /**
     * 
     * @功能 本地检验错误弹出框（含确认框）
     */
    public static CustomDialog createLocalCheckErrDialog(Context context, String errcode) {
        // newErrcode only affects the printed number. 301101-1 is printed as 301101, which happens
        // only when map has a 301101-1 entry, since a missing one becomes 300999.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        String newErrcode = errcode;
        if (errCodeString == null) {
            newErrcode = "300999";
        }
        if(newErrcode.equals("301101-1")){
        	newErrcode = "301101";
        }
        return new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + "(" + newErrcode + "). " + errString.getErrResolve())
                .setPositiveButton(R.string.ok, null).create();
    }
    
    /**
     * 
     * 功能 本地检验错误弹出框 无Solution
     * @param context
     * @param errcode
     * @return
     */
    public static CustomDialog createLocalCheckErrNoSolutionDialog(Context context, String errcode) {
        // Follows the same rules as createLocalCheckErrDialog, but the message ends after the
        // code, for example detail + "(300999). ", with no resolve text and no 301101-1 mapping.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        String newErrcode = errcode;
        if (errCodeString == null) {
            newErrcode = "300999";
        }      
        return new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + "(" + newErrcode + "). ")
                .setPositiveButton(R.string.ok, null).create();
    }

    /**
     * 
     * @功能 本地检验错误弹出框（含确认框，不显示errorcode）
     */
    public static CustomDialog createLocalCheckNODisplarErrDialog(Context context, String errcode) {
        // There is no map check because the code is never printed, so the message is detail + ". "
        // + resolve text.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + ". " + errString.getErrResolve())
                .setPositiveButton(R.string.ok, null).create();
    }
    
    /**
     * 
     * 功能 本地检验错误弹出框（含确认框，不显示errorcode）
     * @param context
     * @param errcode
     * @param isHesa
     * @param oldTmString
     * @param hesaString
     * @return
     */
    public static CustomDialog createHesaLocalCheckNODisplarErrDialog(Context context, String errcode, boolean  isHesa,
    		int oldTmString, int hesaString) {
        // The resolve text is always one of the caller's two string resources, chosen by isHesa;
        // the ErrorCodeString supplies only the detail.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        String solve_error;
        if(isHesa){
          	solve_error =context.getString(hesaString);
          }else{
        	solve_error = context.getString(oldTmString);
          }
        return new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + ". " + solve_error)
                .setPositiveButton(R.string.ok, null).create();
    }
    
    
    
    /**
     * ifShow chooses between the bracketed-code format and the detail + ". " + resolve format. The
     * 300999 substitution matters only when the code is shown, and 301101-1 is not remapped here.
     */
    public static CustomDialog createLocalCheckErrDialog(Context context, String errcode,
            boolean ifShow) {
        CustomDialog dialog = null;
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        if (ifShow) {
            ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
            if (errCodeString == null) {
                errcode = "300999";
            }
            dialog = new CustomDialog.Builder(context).setMessage(
                    errString.getErrDetail() + "(" + errcode + "). " + errString.getErrResolve())
                    .setPositiveButton(R.string.ok, null).create();
        } else {
            dialog = new CustomDialog.Builder(context).setMessage(
                    errString.getErrDetail() + ". " + errString.getErrResolve())
                    .setPositiveButton(R.string.ok, null).create();
        }
        return dialog;
    }
    
    
    /**
     * 
     * @功能 错误码弹出框（不含取消框）
     */
    public static CustomDialog createErrorCodeDialog(Context context, String errcode,
            DialogInterface.OnClickListener listener,boolean isHesa) {
        // The resolve text is always errorcode_hesa or errorcode_oldtm, even for codes in
        // checkErrorcodeequal's list, and listener is attached to OK.
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        ErrorCodeString errCodeString = ErrorCodeStringUtil.map.get(errcode);
        if (errCodeString == null) {
            errcode = "300999";
        }
        String solve_error = context.getString(R.string.errorcode_oldtm);
        if(isHesa){
        	solve_error = context.getString(R.string.errorcode_hesa);
        }
        CustomDialog dialog = new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + "(" + errcode + "). " + solve_error)
                .setPositiveButton(R.string.ok, listener).create();
        // The back key and touches outside do not cancel this dialog, so the user has to answer
        // through the OK button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 
     * @部分模块的不显示errorcode的错误码弹出框（含确认框）
     */
    public static CustomDialog createNoDisplayErrorCodeDialog(Context context, String errcode,
            DialogInterface.OnClickListener listener) {
        ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        CustomDialog dialog = new CustomDialog.Builder(context).setMessage(
                errString.getErrDetail() + ". " + errString.getErrResolve())
                .setPositiveButton(R.string.ok, listener).create();
        // Uses the same non-cancellable setup as createErrorCodeDialog, with the code left out of
        // the message.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    
    /**
     * Show a dialog.
     * @param context
     * @param msg
     */
    public static CustomDialog createPromptDialog(Context context, int msg) {
        // msg is a string resource id resolved through the context's resources, and OK has no
        // listener.
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, null).create();
    }
    
    /**
     * Takes the message text as given instead of a resource id.
     */
    public static CustomDialog createPromptDialog(Context context, String msg) {
    	return new CustomDialog.Builder(context).setMessage(msg)
    			.setPositiveButton(R.string.ok, null).create();
    }
    

    
    /**
     * Prompt a error code dialog
     * @param context
     * @param msg
     * @param errorcode
     * @return CustomDialog
     */
    public static CustomDialog createPromptDialog(Context context, int msg, String errorcode) {
        // A null or empty errorcode gives the plain message; otherwise the code goes on its own
        // line above it, so 300999 gives "300999:\r\n" followed by the text.
        if (TextUtils.isEmpty(errorcode)) {
            return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg))
                    .setPositiveButton(R.string.ok, null).create();
        } else {
            return new CustomDialog.Builder(context).setMessage(errorcode + ":\r\n"
                    + context.getResources().getString(msg)).setPositiveButton(R.string.ok, null)
                    .create();
        }
    }

    /**
     * Show a dialog with the title, content.
     * @param context
     * @param title
     * @param msg
     * @param listener
     */
    public static CustomDialog createPromptDialog(Context context, int title, int msg,
            DialogInterface.OnClickListener listener) {
        // title is passed to setTitle as a resource id, while msg is resolved to text first.
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, listener).create();
    }    
    
    
    /**
     * Show a dialog with the title, content. comfirm
     * @param context
     * @param title
     * @param msg
     * @param listener
     */
    public static CustomDialog createPromptDialogConfirm(Context context, int title, String msg,
            DialogInterface.OnClickListener listener) {
        // The only button is labelled R.string.confirm instead of R.string.ok.
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, listener).create();
    } 
    

    /**
     * Show a dialog with the title, content.
     * @param context
     * @param title
     * @param msg
     * @param listener
     */
    public static CustomDialog createPromptDialog(Context context, int title, String msg,
            DialogInterface.OnClickListener listener) {
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, listener).create();
    }
    
    
    
    
    /**
     * Show a dialog with the title, content.
     * @param context
     * @param title
     * @param msg
     * @param listener
     */
    public static CustomDialog createPromptDialog(Context context, String title, String msg,
            DialogInterface.OnClickListener listener) {
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, listener).create();
    }


    /**
     * Show a dialog with the title, content.
     * @param context
     * @param title
     * @param msg
     * @param okListener
     */
    public static CustomDialog createPromptDialog(Context context, int title, int msg,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener, int positiveButtonText, int cancelButtonText) {
        // Both button labels are caller-supplied resource ids; okListener goes to the positive
        // button and cancelListener to the negative one.
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(positiveButtonText, okListener).setNegativeButton(cancelButtonText, cancelListener).create();
    }

    /**
     * 
     * @function render the warning dialog
     * @param context
     * @param msg
     * @return
     */
    public static CustomDialog createWarningDialog(Context context, int msg) {
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, null).create();

    }
    
    /**
     * 
     * @function render the warning dialog
     * @param context
     * @param msg
     * @param listener
     * @return
     */
    public static CustomDialog createWarningDialog(Context context, int msg, DialogInterface.OnClickListener listener) {
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, listener).create();

    }
    
    /**
     * The negative listener comes first in the parameters, but it is attached to Cancel, while
     * positivelistener goes on OK.
     */
    public static CustomDialog createWarningDialog(Context context, int msg,
            DialogInterface.OnClickListener negativelistener,
            DialogInterface.OnClickListener positivelistener) {
        return new CustomDialog.Builder(context).setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, positivelistener)
                .setNegativeButton(R.string.cancel, negativelistener).create();
    }
    
    
    /**
     * Builds a dialog with Confirm and Cancel buttons, taking the title as a resource id and the
     * message as text.
     */
    public static CustomDialog createPromptDialogConfirmOK(Context context, int title, String msg,
            DialogInterface.OnClickListener positivelistener,
            DialogInterface.OnClickListener negativelistener) {
        return new CustomDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(R.string.confirm, positivelistener)
                .setNegativeButton(R.string.cancel, negativelistener).create();
    }
    
    
    /**
     * 
     * @function the close dialog
     * @param context
     * @param title
     * @param msg
     * @param listener
     * @return
     */
    public static CustomDialog createCloseDialog(Context context, int title, String msg,
            DialogInterface.OnClickListener listener) {
        // The dialog has only a negative button, labelled close, which carries listener.
        return new CustomDialog.Builder(context).setTitle(title)
                .setMessage(msg).setNegativeButton(R.string.close, listener).create();
    }

}
