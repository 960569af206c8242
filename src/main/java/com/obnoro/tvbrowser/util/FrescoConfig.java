/*
 * Builds the image pipeline config from the library's defaults for the given context, changing
 * only the memory chunk type; each call builds a new config.
 */
package com.obnoro.tvbrowser.util;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The image pipeline's settings: memory chunks on the Java heap.
 */
public class FrescoConfig {
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
    }
}
