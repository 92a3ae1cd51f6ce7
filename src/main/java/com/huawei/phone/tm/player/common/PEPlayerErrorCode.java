/*
 * Maps a player error code to a localized message, using the Resources given at construction, and
 * logs every code it receives.
 */
package com.huawei.phone.tm.player.common;

import android.content.res.Resources;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.phone.tm.R;

/**
 * 播放错误码
 * 程序播放过程中出现运行时错误时，会出现相应的提示框，不同的错误码就是提示不同的
 * 错误信息，此类完成匹配工作
 */
public class PEPlayerErrorCode {

    private Resources resources;

    public PEPlayerErrorCode(Resources resource) {
        this.resources = resource;
    }

    public String getErrorMsg(int errorCode) {
        String errorMsg = "";
        Logger.i("player runback UI : errorCode = " + errorCode);
        // Codes 0 to 8 each map to one string resource. Any other code, including a negative one,
        // falls to the default and returns the empty string, so an empty result means the code was
        // not recognized.
        switch (errorCode) {
        case 0:
            errorMsg = resources.getString(R.string.PE_ERROR_UNSUPPORT_FORMAT);
            break;
        case 1:
            errorMsg = resources.getString(R.string.PE_ERROR_CONNECTION_FAILED);
            break;
        case 2:
            errorMsg = resources.getString(R.string.PE_EVENT_VIDEO_DECODER_NOT_SUPPORT);
            break;
        case 3:
            errorMsg = resources.getString(R.string.PE_ERROR_OPEN_FAILED);
            break;
        case 4:
            errorMsg = resources.getString(R.string.PE_ERROR_SEEK_FAILED);
            break;
        case 5:
            errorMsg = resources.getString(R.string.PE_ERROR_SWITCH_FAILED);
            break;
        case 6:
            errorMsg = resources.getString(R.string.PE_EVENT_PARSE_FAIL);
            break;
        case 7:
            errorMsg = resources.getString(R.string.PE_EVENT_CA_FAIL);
            break;
        case 8:
            errorMsg = resources.getString(R.string.PE_ERROR_INTERNAL);
            break;
        default:
            break;
        }

        return errorMsg;
    }
}
