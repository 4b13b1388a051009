// Stand-in for torsarel_api's debug switch.
package org.torsarel.torsarel_api;

public class Torsarel_api {
    public static boolean dev_mode = Boolean.getBoolean("torsarel_api.dev_mode");
}
