/*
 * Holds one page of results: a total count, the page number, a list of trailer entries and a list
 * of album videos. Each getter returns the stored value or list reference as it is, and each
 * setter stores its argument without checks or copies. A list handed to a setter therefore stays
 * shared with the caller, and an unset list stays null. TrailerVideo keeps every field of a single
 * trailer entry in the same plain get/set form.
 */
package com.obnoro.tvbrowser.content.sohu.bean;

import java.util.List;

public class VideoList {
	/**
	 * Set independently of the lists; nothing here keeps it equal to their sizes.
	 */
	private int count;
	private int page;
	private List<TrailerVideo> trailers;
	private List<AlbumVideo> videos;
	
	public int getCount() {
		return count;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Returns the live list, so changes made through it alter this object.
	 */
	public List<TrailerVideo> getTrailers() {
		return trailers;
	}

	public List<AlbumVideo> getVideos() {
		return videos;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setTrailers(List<TrailerVideo> trailers) {
		this.trailers = trailers;
	}

	public void setVideos(List<AlbumVideo> videos) {
		this.videos = videos;
	}

	/**
	 * Static, so it can be built without a VideoList instance. Its snake_case names carry into the
	 * accessors, so under JavaBeans rules the properties are named cate_code, video_name and so
	 * on, and renaming a field also renames its property.
	 */
	public static class TrailerVideo {
		/**
		 * Numeric fields default to 0 and String fields to null until set, so a missing value
		 * cannot be told apart from a real zero.
		 */
		private long aid;
		private String cate_code;
		private int cid;
		/**
		 * Dates and times are held as raw long values, while show_date is kept as a String; no
		 * conversion happens in this class.
		 */
		private long create_date;
		private long end_time;
		private String guest;
		private String hor_big_pic;
		private String hor_high_pic;
		private String period;
		private long play_count;
		private String show_date;
		private int site;
		private long start_time;
		private String tip;
		private long total_duration;
		/**
		 * Four URL variants are stored side by side; nothing here picks one, so that choice is
		 * left to the caller.
		 */
		private String url_high;
		private String url_nor;
		private String url_original;
		private String url_super;
		private String ver_big_pic;
		private String ver_high_pic;
		private long vid;
		private String video_first_name;
		private String video_name;
		private int video_order;
		private String video_short_name;
		private String video_sub_name;
		
		/**
		 * Getters return fields directly with no defaulting, so callers must handle null strings.
		 */
		public long getAid() {
			return aid;
		}
		public String getCate_code() {
			return cate_code;
		}
		public int getCid() {
			return cid;
		}
		public long getCreate_date() {
			return create_date;
		}
		public long getEnd_time() {
			return end_time;
		}
		public String getGuest() {
			return guest;
		}
		public String getHor_big_pic() {
			return hor_big_pic;
		}
		public String getHor_high_pic() {
			return hor_high_pic;
		}
		public String getPeriod() {
			return period;
		}
		public long getPlay_count() {
			return play_count;
		}
		public String getShow_date() {
			return show_date;
		}
		public int getSite() {
			return site;
		}
		public long getStart_time() {
			return start_time;
		}
		public String getTip() {
			return tip;
		}
		public long getTotal_duration() {
			return total_duration;
		}
		public String getUrl_high() {
			return url_high;
		}
		public String getUrl_nor() {
			return url_nor;
		}
		public String getUrl_original() {
			return url_original;
		}
		public String getUrl_super() {
			return url_super;
		}
		public String getVer_big_pic() {
			return ver_big_pic;
		}
		public String getVer_high_pic() {
			return ver_high_pic;
		}
		public long getVid() {
			return vid;
		}
		public String getVideo_first_name() {
			return video_first_name;
		}
		public String getVideo_name() {
			return video_name;
		}
		public int getVideo_order() {
			return video_order;
		}
		public String getVideo_short_name() {
			return video_short_name;
		}
		public String getVideo_sub_name() {
			return video_sub_name;
		}
		
		/**
		 * Setters accept any value, including negatives and null, and overwrite the previous one.
		 */
		public void setAid(long aid) {
			this.aid = aid;
		}
		public void setCate_code(String cate_code) {
			this.cate_code = cate_code;
		}
		public void setCid(int cid) {
			this.cid = cid;
		}
		public void setCreate_date(long create_date) {
			this.create_date = create_date;
		}
		public void setEnd_time(long end_time) {
			this.end_time = end_time;
		}
		public void setGuest(String guest) {
			this.guest = guest;
		}
		public void setHor_big_pic(String hor_big_pic) {
			this.hor_big_pic = hor_big_pic;
		}
		public void setHor_high_pic(String hor_high_pic) {
			this.hor_high_pic = hor_high_pic;
		}
		public void setPeriod(String period) {
			this.period = period;
		}
		public void setPlay_count(long play_count) {
			this.play_count = play_count;
		}
		public void setShow_date(String show_date) {
			this.show_date = show_date;
		}
		public void setSite(int site) {
			this.site = site;
		}
		public void setStart_time(long start_time) {
			this.start_time = start_time;
		}
		public void setTip(String tip) {
			this.tip = tip;
		}
		public void setTotal_duration(long total_duration) {
			this.total_duration = total_duration;
		}
		public void setUrl_high(String url_high) {
			this.url_high = url_high;
		}
		public void setUrl_nor(String url_nor) {
			this.url_nor = url_nor;
		}
		public void setUrl_original(String url_original) {
			this.url_original = url_original;
		}
		public void setUrl_super(String url_super) {
			this.url_super = url_super;
		}
		public void setVer_big_pic(String ver_big_pic) {
			this.ver_big_pic = ver_big_pic;
		}
		public void setVer_high_pic(String ver_high_pic) {
			this.ver_high_pic = ver_high_pic;
		}
		public void setVid(long vid) {
			this.vid = vid;
		}
		public void setVideo_first_name(String video_first_name) {
			this.video_first_name = video_first_name;
		}
		public void setVideo_name(String video_name) {
			this.video_name = video_name;
		}
		public void setVideo_order(int video_order) {
			this.video_order = video_order;
		}
		public void setVideo_short_name(String video_short_name) {
			this.video_short_name = video_short_name;
		}
		public void setVideo_sub_name(String video_sub_name) {
			this.video_sub_name = video_sub_name;
		}
	}//end TrailerVideo

}
