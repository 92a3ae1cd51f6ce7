/*
 * Downloads a named help file on a new thread, checks that it parses as JSON, and only then moves
 * it over the file of the same name in the app files directory. Afterwards HelpInfoUtil is
 * re-initialised with that name in every case, so it loads whichever copy is present: the new one
 * on success, any older one on failure. Every startConfigUpdate call starts its own thread, and no
 * schedule or executor is kept.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.helputil.HelpInfoUtil;
import com.huawei.ott.tm.utils.helputil.JSONException;
import com.huawei.ott.tm.utils.helputil.JSONObject;
import com.huawei.ott.tm.utils.helputil.JSONParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class UpdateHelpTask
{
    private static final String TAG = "UpdateHelpTask";
    private static UpdateHelpTask instance = new UpdateHelpTask();
    /**
     * Replaced on every call; each thread keeps its own runnable.
     */
    private Runnable udpate_task;
    public final static boolean DEBUG_HELP = false;

    public static UpdateHelpTask getInstance()
    {
        return instance == null ? instance = new UpdateHelpTask() : instance;
    }

    /**
     * fileName serves both as the URL suffix and as the local target name.
     */
    public void startConfigUpdate(final String fileName)
    {

        udpate_task = new Runnable()
        {
            @Override
            public void run()
            {
                Logger.d(TAG, "downloadhelp");

                downloadConfig(fileName);
            }
        };
        Thread tempThread = new Thread(udpate_task);

        tempThread.start();
    }

    private void downloadConfig(String fileName)
    {

        String strUpdateUrl = getUpdateUrl(fileName);
        Logger.d("help info url =" + strUpdateUrl);

        InputStream is = null;
        FileOutputStream fos = null;
        // Every download writes to this same temp name before it is validated.
        File tempFile = new File(MyApplication.getContext()
                .getFilesDir() + "/tempHelp.en.js");

        try
        {
            URL url = new URL(strUpdateUrl);

            URLConnection connect = url
                    .openConnection();

            is = connect.getInputStream();

            byte[] buffer = new byte[1024];

            fos = new FileOutputStream(tempFile);

            int len;
            while ((len = is.read(buffer)) != -1)
            {
                fos.write(buffer, 0, len);
            }

            fos.close();
            is.close();

            boolean isSuccessJSON = true;

            JSONObject jsonObj = null;

            // Only a JSONException marks the file as invalid. Any other exception reaches the
            // outer catch, which also deletes the temp file.
            try
            {
                InputStream Help_is = new FileInputStream(tempFile);

                String tmpStr = JSONParser.readTextFile(Help_is);
                jsonObj = new JSONObject(tmpStr);
            }
            catch (JSONException e)
            {
                e.printStackTrace();

                isSuccessJSON = false;
            }

            if (isSuccessJSON)
            {
                // The file is moved into place only after it parses as JSON, so an invalid
                // download never replaces a working help file.
                renameFile(tempFile, fileName);
            }
            else
            {

                if (tempFile.exists())
                {
                    Logger.i(TAG, "JSON analyzing failed!");

                    tempFile.delete();
                }
            }

        }
        catch (Exception e)
        {
            if (tempFile.exists())
            {
                tempFile.delete();
            }

            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Runs after both success and failure.
        HelpInfoUtil.getInstance().init(fileName);
    }


    /**
     * Any existing target is deleted first and the temp file is then renamed onto it. If the temp
     * file is already gone, nothing changes.
     */
    private void renameFile(File f, String fileName)
    {
        Context context = MyApplication.getContext();

        String target = context.getFilesDir() + "/" + fileName;

        if (f.exists())
        {
            dump(f, "newFile");

            Logger.d("help targetPath " + target);

            File newfile = new File(target);
            if (newfile.exists())
            {
                dump(newfile, "oldFile");

                Logger.d("help delete old file");

                newfile.delete();
            }

            File out = new File(target);
            boolean ret = f.renameTo(out);
        }
    }

    private void dump(File f, String str)
    {
    }

    /**
     * fileName is appended directly after Config_Path with no separator, so it must carry any
     * leading slash it needs. Returns null when no EPG address is set, which makes the URL
     * constructor throw into the outer catch.
     */
    private String getUpdateUrl(String fileName)
    {
        StringBuilder url = null;

        if (MyApplication.getContext().getEpgUrl() != null)
        {
            Categories cate = ConfigDataUtil.getInstance().getCategorys();
            url = new StringBuilder();
            url.append(MyApplication.getContext().getEpgUrl());
            url.append(cate.getConfig_Path());
            url.append(fileName);
        }

        String ret = null;

        if (url != null)
        {
            ret = url.toString();
        }

        return ret;
    }

}
