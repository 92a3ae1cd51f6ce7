package com.huawei.ott.tm.facade.entity.config;

import com.huawei.ott.tm.entity.config.Menuitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * MenusInfo 描述: the menu entries of the config, in order.
 */
public class MenusInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected ArrayList<Menuitem> menuitem = new ArrayList<Menuitem>();

    public List<Menuitem> getMenuitem()
    {
        return menuitem;
    }
}
