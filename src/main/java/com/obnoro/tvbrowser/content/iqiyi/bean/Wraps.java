/*
 * Concrete CommonRespond subclasses, each fixing the generic payload type to one result shape.
 */
package com.obnoro.tvbrowser.content.iqiyi.bean;

import java.util.List;

public class Wraps {

	public class VideoInfosWrap extends CommonRespond<VideoInfos> {}

	public class IQiYiVideoListWrap extends CommonRespond<List<IQiYiVideo>> {}

}
