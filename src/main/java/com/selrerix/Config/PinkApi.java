/*
 * Holds the mutable static base address that every web view class in this document puts in front
 * of its own decoded path.
 */
package com.selrerix.Config;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class PinkApi {
    public static String mApiUrl = StringDecoder.decode("ScKit-c0b847b692c14544dca39d337ed75668e75ba2461c9013e1380a9d63a5aa67ca5e9ee3499ba07c8ab5e567bfbfbfc2ef","ScKit-69f941b63733f7e2");
}
