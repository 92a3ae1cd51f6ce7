/*
 * Factory methods that build CustomDialog prompts with OK and optionally Cancel buttons, none of
 * which are shown here. The error variants look up the code through ErrorCodeStringUtil and build
 * the message from its detail and resolution texts. The variants differ in whether the code is
 * shown in brackets, whether the resolution is appended, and which listeners are wired. The others
 * take a string resource id for the message, and some add the raw error code above it.
 */
package com.huawei.uicommon.tm.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.huawei.uicommon.tm.R;
import com.huawei.uicommon.tm.view.CustomDialog;

public class CommonDialogUtil {
    /**
     * Message layout is "detail(code).resolve", with the OK button given no listener.
     */
    public static CustomDialog createPromptErrorCodeDialog(Context context,String errcode){
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context)
                .setMessage(errString.getErrDetail()+"("+errcode+")."+errString.getErrResolve())
                .setPositiveButton(R.string.ok, null).create();
    }

    /**
     * Builds the same message and button as createPromptErrorCodeDialog.
     */
    public static CustomDialog createLocalCheckErrDialog(Context context,String errcode){
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context)
        .setMessage(errString.getErrDetail()+"("+errcode+")."+errString.getErrResolve())
        .setPositiveButton(R.string.ok, null).create();
    }

    /**
     * Same as the two-argument version, but OK calls posListener so the caller can react to
     * confirmation.
     */
    public static CustomDialog createLocalCheckErrDialog(Context context,String errcode,
            DialogInterface.OnClickListener posListener) {
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new  CustomDialog.Builder(context)
                .setMessage(errString.getErrDetail()+"("+errcode+")."+errString.getErrResolve())
                .setPositiveButton(R.string.ok, posListener).create();
    }

    /**
     * Omits the resolution text, giving "detail(code)." only.
     */
    public static CustomDialog createLocalCheckErrNoSolutionDialog(Context context,String errcode){
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context)
        .setMessage(errString.getErrDetail()+"("+errcode+").")
        .setPositiveButton(R.string.ok, null).create();
      }

    /**
     * Hides the code itself: the message is "detail.resolve".
     */
    public static CustomDialog createLocalCheckNODisplayErrDialog(Context context,String errcode){
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context)
        .setMessage(errString.getErrDetail()+"."+errString.getErrResolve())
        .setPositiveButton(R.string.ok, null).create();
    }

    /**
     * Question form: the detail with "?" appended, no code and no resolution, with OK and Cancel
     * wired to separate listeners.
     */
    public static CustomDialog createMoreCheckErrDialog(Context context,String errcode,
                DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        return new CustomDialog.Builder(context)
                .setMessage(errString.getErrDetail()+"?")
                .setPositiveButton(R.string.ok, posListener)
                .setNegativeButton(R.string.cancel, negListener)
                .create();
    }

    /**
     * Back press and outside taps cannot dismiss this dialog, so the user has to press OK and go
     * through listener.
     */
    public static CustomDialog createErrorCodeDialog(Context context,String errcode,
                DialogInterface.OnClickListener listener) {
        ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
        CustomDialog dialog =  new CustomDialog.Builder(context)
                .setMessage(errString.getErrDetail()+"("+errcode+")."+errString.getErrResolve())
                .setPositiveButton(R.string.ok, listener)
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
         return dialog;
    }

    /**
     * Non-cancelable like createErrorCodeDialog, but the code is left out of the message.
     */
    public static CustomDialog createNoDisplayErrorCodeDialog(Context context,String errcode,
            DialogInterface.OnClickListener listener) {
        
      ErrorCodeStringUtil.ErrorCodeString errString = ErrorCodeStringUtil.getErrCodeString(errcode);
      CustomDialog dialog =  new CustomDialog.Builder(context)
              .setMessage(errString.getErrDetail()+"."+errString.getErrResolve())
              .setPositiveButton(R.string.ok, listener)
              .create();
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
       return dialog;
    }
    
    public static CustomDialog createPromptDialog(Context context,int msg) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    /**
     * With a non-empty errorcode, the code is shown on its own line above the resource text,
     * separated by a CRLF. Otherwise the dialog matches the one-argument version.
     */
    public static CustomDialog createPromptDialog(Context context,int msg, String errorcode) {
        CustomDialog customDialog;
         if(TextUtils.isEmpty(errorcode)){
             customDialog = new CustomDialog.Builder(context)
             .setMessage(context.getResources().getString(msg))
             .setPositiveButton(R.string.ok, null)
             .create();
        }else {
            customDialog = new CustomDialog.Builder(context)
            .setMessage(errorcode+":"+"\r\n"+context.getResources().getString(msg))
            .setPositiveButton(R.string.ok, null)
            .create();
       }
       return customDialog;
   }
    
    /**
     * The single button is labelled OK but is set as the negative button, so the listener receives
     * the negative-button callback.
     */
    public static CustomDialog createPromptDialog(Context context,int msg,DialogInterface.OnClickListener listener) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setNegativeButton(R.string.ok, listener)
                .create();
    }
    
    public static CustomDialog createWarningDialog(Context context,int msg) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, null)
                .create();
    }
    
    public static CustomDialog createWarningDialog(Context context,int msg,DialogInterface.OnClickListener listener) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, listener)
                .create();
    }
    
    /**
     * OK goes to positivelistener and Cancel to negativelistener, in the reverse order of the
     * parameters.
     */
    public static CustomDialog createWarningDialog(Context context,int msg, 
                DialogInterface.OnClickListener negativelistener,
                DialogInterface.OnClickListener positivelistener) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.ok, positivelistener)
                .setNegativeButton(R.string.cancel, negativelistener)
                .create();
    }
}
