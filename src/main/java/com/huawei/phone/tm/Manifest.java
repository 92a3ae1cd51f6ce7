/*
 * Holds the name of this app's C2D_MESSAGE permission as a constant, nested under permission so it
 * reads like the platform's own Manifest class.
 */
package com.huawei.phone.tm;

public final class Manifest {
    public final static class permission {
        /**
         * FOR C2D
         */
        public final static String C2D_MESSAGE = "com.huawei.phone.permission.C2D_MESSAGE";
    }
}
