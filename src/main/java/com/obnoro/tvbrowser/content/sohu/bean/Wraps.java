/*
 * Concrete BaseRespond subclasses that pin its generic payload to VideoList, Episode or VideoInfo
 * respectively.
 */
package com.obnoro.tvbrowser.content.sohu.bean;

import com.obnoro.tvbrowser.bean.Episode;
import com.obnoro.tvbrowser.content.BaseRespond;

public class Wraps {
	
	public class VideoListWrap extends BaseRespond<VideoList> {}

	public class EpisodeWrap extends BaseRespond<Episode> {}

	public class VideoInfoWrap extends BaseRespond<VideoInfo> {}
}
