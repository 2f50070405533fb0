/*
 * Holds one public, mutable static string that is decoded from a fixed pair of encoded arguments
 * when the class loads.
 */
package com;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class PanelUrl {
    public static  String _panelUrl = StringDecoder.decode("ScKit-fe3343f4d4e2fea22229252b60c1d42146818a39d4879cda36261e7fba8c8d35d8fd29030965dc4ed14db1107b924ce2","ScKit-4f260e1725c6e252");
}
