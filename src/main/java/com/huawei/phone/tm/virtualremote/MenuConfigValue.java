package com.huawei.phone.tm.virtualremote;

import java.util.ArrayList;
import java.util.List;

/**
 * One key of the infrared remote: Id is the content description of its button, Pattern1 and
 * Pattern2 are the on/off durations (microseconds) sent for "Remote 1" and "Remote 2". The order
 * of getMenus() is fixed: the gestures use 13 (left), 14 (down), 16 (up) and 19 (right).
 */
public class MenuConfigValue {
    public String Id;
    public int[] Pattern1;
    public int[] Pattern2;

    private static final String[] IDS = {"Power", "Mute", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Menu", "Left", "Down", "OK", "Up", "Back", "Home", "Right", "VolUp", "VolDown", "ChUp", "ChDown"};

    public static List<MenuConfigValue> getMenus() {
        List<MenuConfigValue> menus = new ArrayList<MenuConfigValue>();
        for (int i = 0; i < IDS.length; i++) {
            MenuConfigValue value = new MenuConfigValue();
            value.Id = IDS[i];
            value.Pattern1 = nec(0x00, i);
            value.Pattern2 = nec(0x40, i);
            menus.add(value);
        }
        return menus;
    }

    /** NEC frame: 9 ms lead, 4.5 ms space, address, ~address, command, ~command (LSB first), stop. */
    private static int[] nec(int address, int command) {
        int code = address | (~address & 0xFF) << 8 | command << 16 | (~command & 0xFF) << 24;
        int[] pattern = new int[67];
        pattern[0] = 9000;
        pattern[1] = 4500;
        for (int bit = 0; bit < 32; bit++) {
            pattern[2 + bit * 2] = 562;
            pattern[3 + bit * 2] = (code >>> bit & 1) == 1 ? 1687 : 562;
        }
        pattern[66] = 562;
        return pattern;
    }
}
