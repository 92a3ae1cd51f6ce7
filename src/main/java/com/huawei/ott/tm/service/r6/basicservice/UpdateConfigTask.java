/*
 * Checks for a newer XML configuration, by hand or on a timer, and applies it when its version
 * number differs from the current one. startConfigUpdate schedules downloadConfig on a
 * single-thread scheduled executor. downloadConfig streams the remote file into tempcfg.xml and
 * hands it to compareConfig, which parses it with parseConfig. If isAutoUpdate is set,
 * compareConfig merges the new categories into the stored config and rewrites the encrypted
 * config.xml; otherwise it broadcasts the parsed Config. The class is a singleton, so every caller
 * shares one executor; stop clears it, and the next start creates a fresh one. isAutoUpdate starts
 * true and no shown code changes it.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.config.Categories;
import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public final class UpdateConfigTask
{
    private static final String TAG = "UpdateConfigTask";

    /**
     * Created eagerly, so the null branch in getInstance is only a fallback.
     */
    private static UpdateConfigTask instance = new UpdateConfigTask();
    /**
     * Null means nothing is scheduled. startConfigUpdate creates it on demand and stop shuts it
     * down and clears it.
     */
    private ScheduledExecutorService mExecutorService;

    /**
     * Chooses in compareConfig between rewriting the local config.xml (true) and broadcasting the
     * parsed config (false).
     */
    private static boolean isAutoUpdate = true;

    /**
     * Created together with the executor and reused by later startConfigUpdate calls while that
     * executor lives.
     */
    private Runnable udpate_task;

    public static UpdateConfigTask getInstance()
    {
        return instance != null ? instance : (instance = new UpdateConfigTask());
    }

    /**
     * By the standard scheduled-executor policy, shutdown cancels further runs of a periodic
     * schedule. A pending one-shot delayed download still runs, and a running download is not
     * interrupted.
     */
    public void stop()
    {
        Logger.d(TAG, "timer.cancel");

        if (null != mExecutorService)
        {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    /**
     * delySec is the delay in seconds before the first download. The period is read from the
     * in-memory Check_Interval on each call, and calling again before stop adds another schedule
     * to the same executor.
     */
    public void startConfigUpdate(long delySec)
    {
        String cycle_of_density = ConfigDataUtil.getInstance().getCategorys()
                .getCheck_Interval();

        Logger.d(TAG, "checkInterval:" + cycle_of_density);

        if (null == mExecutorService)
        {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();

            udpate_task = new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.d(TAG, "downloadConfig");

                    downloadConfig();
                }
            };
        }

        // Only a positive all-digit interval gives a repeating schedule: "30" repeats every 1800
        // seconds. Null, "", "0", "-5" or "abc" fall through to a single download after delySec.
        if (cycle_of_density != null && !TextUtils.isEmpty(cycle_of_density) && TextUtils.isDigitsOnly(cycle_of_density) && Integer.parseInt(cycle_of_density) >0)
        {
            Logger.d(TAG, "scheduleAtFixedRate start");

            // the check interval is given in minutes
            mExecutorService.scheduleAtFixedRate(udpate_task, delySec, Integer.parseInt(cycle_of_density) * 60, TimeUnit.SECONDS);
            Logger.d(TAG, "scheduleAtFixedRate end");
        }
        else
        {
            Logger.d(TAG, "schedule");

            mExecutorService.schedule(udpate_task, delySec, TimeUnit.SECONDS);
        }

    }

    /**
     * On any failure, including a null URL when no EPG address is set (new URL then throws), the
     * method returns before compareConfig, so nothing is applied.
     */
    private void downloadConfig()
    {

        String strUpdateUrl = getUpdateUrl();

        Logger.i("catagory xml url =" + strUpdateUrl);

        InputStream is = null;
        FileOutputStream fos = null;
        // Fixed name in the app files directory, so each download overwrites the previous temp
        // file.
        File tempFile = new File(MyApplication.getContext()
                .getFilesDir() + "/tempcfg.xml");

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

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The finally block still closes the streams before this return takes effect. A partly
            // written temp file is left on disk.
            return;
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

        // Reached only after the whole response has been copied and both streams closed.
        compareConfig(tempFile);
    }

    private boolean isCfg(Config cfg)
    {
        return cfg != null && cfg.getCategorys() != null;
    }

    /**
     * An empty list counts the same as a missing one, so an empty nav1 in a download leaves the
     * existing nav1 lists untouched. isCate2 and isCate_Recm apply the same rule.
     */
    private boolean isCate1(Categories mCategories)
    {
        return (mCategories.getCategory_nav1() != null) && (mCategories.getCategory_nav1().size() > 0);
    }

    private boolean isCate2(Categories mCategories)
    {
        return (mCategories.getCategory_nav2() != null) && (mCategories.getCategory_nav2().size() > 0);
    }

    private boolean isCate_Recm(Categories mCategories)
    {
        return (mCategories.getCategory_recom() != null) && (mCategories.getCategory_recom().size() > 0);
    }

    /**
     * The current version comes from the in-memory categories, the new one from the downloaded
     * file. An IOException while reading only logs, and cfg is then still checked by isCfg.
     */
    private void compareConfig(File tempFile)
    {
        Categories mCategories = ConfigDataUtil.getInstance()
                .getCategorys();

        String config_Version = mCategories.getConfig_Version();

        InputStream is = null;
        Config cfg = null;

        try
        {
            is = new FileInputStream(tempFile);

            // parseConfig returns a Config even when parsing fails, so isCfg has to rule out a
            // missing categories object.
            cfg = parseConfig(is);

            is.close();

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (isCfg(cfg))
        {
            String New_Config_Version = cfg.getCategorys().getConfig_Version();

            Logger.d("UpdateConfig", "new config category version : " + New_Config_Version);

            long old_version = 0l;
            long new_version = 0l;

            {
                // Both versions must parse as longs. If either fails, both become 0 and count as
                // equal, so nothing is applied. "12" against "13" updates, but "12" against "v13"
                // does not.
                try
                {
                    old_version = Long.valueOf(config_Version);
                    new_version = Long.valueOf(New_Config_Version);
                }
                catch (Exception e)
                {
                    old_version = 0l;
                    new_version = 0l;
                }

                if (old_version != new_version)
                {
                    if (isAutoUpdate)
                    {
                        // The merge starts from the config stored on disk, not the in-memory one.
                        // Offline products are replaced with whatever the download carried.
                        Config config = ConfigDataUtil.getConfigFromFile();

                        config.setOffline_products(cfg.getOffline_products());

                        Categories cate = config.getCategorys();

                        Categories newCate = cfg.getCategorys();

                        // These three values are overwritten on every update. A new Config_Path
                        // changes the URL that getUpdateUrl builds next time.
                        cate.setConfig_Version(newCate.getConfig_Version());
                        cate.setConfig_Path(newCate.getConfig_Path());
                        cate.setCheck_Interval(newCate.getCheck_Interval());

                        // The downloaded nav1 list is copied into the generic list and into all
                        // three variant lists, so the variants end up identical. The nav2 and
                        // recommendation blocks below follow the same pattern.
                        if (isCate1(newCate))
                        {
                            cate.getCategory_nav1().clear();
                            cate.getCategory_nav1().addAll(
                                    newCate.getCategory_nav1());

                            cate.getCategory_nav1_unifi().clear();
                            cate.getCategory_nav1_unifi().addAll(
                                    newCate.getCategory_nav1());

                            cate.getCategory_nav1_streamyx().clear();
                            cate.getCategory_nav1_streamyx().addAll(
                                    newCate.getCategory_nav1());

                            cate.getCategory_nav1_hesa().clear();
                            cate.getCategory_nav1_hesa().addAll(
                                    newCate.getCategory_nav1());
                        }

                        if (isCate2(newCate))
                        {
                            cate.getCategory_nav2().clear();
                            cate.getCategory_nav2().addAll(
                                    newCate.getCategory_nav2());

                            cate.getCategory_nav2_unifi().clear();
                            cate.getCategory_nav2_unifi().addAll(
                                    newCate.getCategory_nav2());

                            cate.getCategory_nav2_streamyx().clear();
                            cate.getCategory_nav2_streamyx().addAll(
                                    newCate.getCategory_nav2());

                            cate.getCategory_nav2_hesa().clear();
                            cate.getCategory_nav2_hesa().addAll(
                                    newCate.getCategory_nav2());
                        }

                        if (isCate_Recm(newCate))
                        {
                            cate.getCategory_recom().clear();
                            cate.getCategory_recom().addAll(
                                    newCate.getCategory_recom());

                            cate.getCategory_recom_unifi().clear();
                            cate.getCategory_recom_unifi().addAll(
                                    newCate.getCategory_recom());

                            cate.getCategory_recom_streamyx().clear();
                            cate.getCategory_recom_streamyx().addAll(
                                    newCate.getCategory_recom());

                            cate.getCategory_recom_hesa().clear();
                            cate.getCategory_recom_hesa().addAll(
                                    newCate.getCategory_recom());
                        }

                        // The merged config is serialised, encrypted with Add3DES under a fixed
                        // key and written to config.xml in private mode, replacing the previous
                        // file. A write failure is only logged.
                        String configXML = "";
                        configXML = ConfigDataUtil.getConfigXml(config);
                        FileOutputStream fos = null;

                        try
                        {
                            fos = MyApplication.getContext()
                                    .openFileOutput("config.xml", Context.MODE_PRIVATE);

                            fos.write(Add3DES.encryptFile("CONFIG_FILE_KEY_PLACEHOLDER_0000",
                                    configXML.getBytes()));
                        }
                        catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            if (fos != null)
                            {
                                try
                                {
                                    fos.close();
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                    else
                    {
                        // Uses the phone action by default and switches to the pad action only
                        // when the terminal type is exactly "AndroidPad".
                        Intent intent = new Intent(
                                "com.huawei.phone.common.service.R5UpdateConfig");

                        if ("AndroidPad".equals(MyApplication.getContext().getTerminalType()))
                        {
                            intent = new Intent(
                                    "com.huawei.pad.common.service.R5UpdateConfig");
                        }

                        intent.putExtra("config", cfg);
                        MyApplication.getContext()
                                .sendBroadcast(intent);
                    }

                }
                else
                {
                    // The temp file is deleted only when the versions match. After an update or a
                    // broadcast it stays on disk until the next download overwrites it.
                    if (tempFile.delete())
                    {
                        Logger.d("UpdateConfig",
                                "do not need to update config...");
                    }
                }
            }

        }
    }

    /**
     * Builds a DOM from the stream and lets Config fill itself from the first config element. Any
     * exception is logged and the possibly unfilled Config is still returned.
     */
    private Config parseConfig(InputStream is)
    {
        Config config = new Config();

        DocumentBuilderFactory builderFactory = DocumentBuilderFactory
                .newInstance();

        // the config is downloaded, so document type declarations and entities are refused
        try
        {
            // If the parser does not support this feature, the error is only logged and parsing
            // continues.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        builderFactory.setExpandEntityReferences(false);

        try
        {

            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            Document document = builder.parse(is);

            Node configele = document.getElementsByTagName(
                    "config").item(0);

            config.parseSelf(configele);

        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return config;
    }

    /**
     * The URL is the EPG address, then the current Config_Path, then "/TM2/app_config.xml". It is
     * null when no EPG address is set.
     */
    private String getUpdateUrl()
    {
        String url = null;

        if (MyApplication.getContext().getEpgUrl() != null)
        {
            Categories cate = ConfigDataUtil.getInstance().getCategorys();
            url = MyApplication.getContext().getEpgUrl()
                    + cate.getConfig_Path() + "/TM2/app_config.xml";

        }

        return url;
    }

}
