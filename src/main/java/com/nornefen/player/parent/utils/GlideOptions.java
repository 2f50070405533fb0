package com.nornefen.player.parent.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequests stores.
 */
public final class GlideOptions extends RequestOptions {
}
