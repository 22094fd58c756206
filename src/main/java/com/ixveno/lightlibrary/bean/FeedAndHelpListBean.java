/*
 * Models a paged list response whose qa_list holds posted entries, each with text content, a post
 * time, an id, a type string, an optional video and a list of images. References run from outer to
 * inner: the outer bean holds the list, each FeedMessageBO holds one VideoBean and its image list,
 * and each VideoBean holds one CoverBean. The is_end flag sits beside the list so a caller can
 * tell whether more pages follow. All types are plain mutable holders with no validation, copying
 * or derived values, so every field reads as its Java default until a setter or a deserializer
 * fills it.
 */
package com.ixveno.lightlibrary.bean;

import java.util.List;

public class FeedAndHelpListBean extends BaseBean{
    /**
     * is_end : true
     */
    private boolean is_end;
    /**
     * Holds the entries of this page; it stays null, not empty, when nothing sets it, so callers
     * must check before iterating.
     */
    private List<FeedMessageBO> qa_list;

    public List<FeedMessageBO> getQa_list() {
        return qa_list;
    }

    /**
     * The boolean getter is named by prefixing is to the field name, giving isIs_end; it returns
     * false when the flag was never set.
     */
    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getQa_list.
     */
    public void setQa_list(List<FeedMessageBO> qa_list) {
        this.qa_list = qa_list;
    }

    /**
     * One posted entry; nothing here links the type string to which of video and image_list is
     * filled, so a caller must check both for null.
     */
    public static class FeedMessageBO {
        /**
         * content : 这里是内容，我在这里求助
         * post_time : 1633319311000
         * id : 67480710
         * type : video
         * image_list : []
         */
        private String content;
        private VideoBean video;
        /**
         * A long because values like the sample 1633319311000 have 13 digits and exceed the int
         * maximum of 2147483647.
         */
        private long post_time;
        /**
         * An int, unlike post_time; the sample id 67480710 fits, but any id above 2147483647 would
         * not.
         */
        private int id;
        private String type;
        /**
         * The element type is the nested ImageListBean, not CoverBean, even though both carry the
         * same seven fields.
         */
        private List<ImageListBean> image_list;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public long getPost_time() {
            return post_time;
        }

        public String getType() {
            return type;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_list(List<ImageListBean> image_list) {
            this.image_list = image_list;
        }

        public void setPost_time(long post_time) {
            this.post_time = post_time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Media details for a video entry: several URL strings, its length and size as ints, a
         * file name, an id and a cover image. The field comment's sample shows empty strings and
         * zeros for several of these, and no getter here replaces an empty value.
         */
        public static class VideoBean {
            /**
             * cover : {"width":0,"isGif":false,"id":0,"shareImgUrl":"","height":0}
             * androidUrl :
             * fileSize : 0
             * iosUrl :
             * timeLen : 0
             * fileName :
             * id : 5015585
             */
            private boolean hasGif;
            /**
             * Kept separate from iosUrl, url, originalUrl, gifUrl and download; each is returned
             * on its own and none falls back to another when empty.
             */
            private String androidUrl;
            private String originalUrl;
            private String gifUrl;
            private String url;
            private int timeLen;
            /**
             * An int, so sizes are limited to 2147483647 in whatever unit the sender uses.
             */
            private int fileSize;
            private String fileName;
            private int id;
            /**
             * Null until set; read the cover's dimensions through getCover().getWidth() and
             * getHeight() only after a null check.
             */
            private CoverBean cover;
            private String iosUrl;
            private String download;

            public String getAndroidUrl() {
                return androidUrl;
            }

            public CoverBean getCover() {
                return cover;
            }

            public String getDownload() {
                return download;
            }

            public String getFileName() {
                return fileName;
            }

            public int getFileSize() {
                return fileSize;
            }

            public String getGifUrl() {
                return gifUrl;
            }

            /**
             * Returns the stored hasGif flag, which is independent of the cover's isGif and of
             * whether gifUrl is filled.
             */
            public boolean isHasGif() {
                return hasGif;
            }

            public int getId() {
                return id;
            }

            public String getIosUrl() {
                return iosUrl;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public int getTimeLen() {
                return timeLen;
            }

            public String getUrl() {
                return url;
            }

            public void setAndroidUrl(String androidUrl) {
                this.androidUrl = androidUrl;
            }

            public void setCover(CoverBean cover) {
                this.cover = cover;
            }

            public void setDownload(String download) {
                this.download = download;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setGifUrl(String gifUrl) {
                this.gifUrl = gifUrl;
            }

            public void setHasGif(boolean hasGif) {
                this.hasGif = hasGif;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIosUrl(String iosUrl) {
                this.iosUrl = iosUrl;
            }

            public void setOriginalUrl(String originalUrl) {
                this.originalUrl = originalUrl;
            }

            public void setTimeLen(int timeLen) {
                this.timeLen = timeLen;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Cover image of the video, with width, height, a gif flag, an id and three strings.
             * Its fields match ImageListBean one for one, but the two classes are unrelated types
             * and cannot be assigned to each other.
             */
            public static class CoverBean {
                /**
                 * width : 0
                 * isGif : false
                 * id : 0
                 * shareImgUrl :
                 * height : 0
                 */

                private int width;
                /**
                 * The field is named isGif, so its boolean getter becomes isIsGif and its setter
                 * setIsGif.
                 */
                private boolean isGif;
                private int id;
                private String shareImgUrl;
                private int height;
                private String fileName;
                private String url;
                /**
                 * Width and height default to 0, as in the sample, so a caller computing an aspect
                 * ratio from them must guard against dividing by zero.
                 */
                public int getWidth() {
                    return width;
                }

                public boolean isIsGif() {
                    return isGif;
                }

                public int getId() {
                    return id;
                }

                public String getShareImgUrl() {
                    return shareImgUrl;
                }

                public int getHeight() {
                    return height;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getUrl() {
                    return url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setIsGif(boolean isGif) {
                    this.isGif = isGif;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setShareImgUrl(String shareImgUrl) {
                    this.shareImgUrl = shareImgUrl;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One image attached to an entry. It has the same field set as CoverBean but is a separate
         * class, so code that handles both must be written twice or map between them.
         */
        public static class ImageListBean {
            /**
             * width : 0
             * isGif : false
             * id : 10393147
             * height : 0
             * fileName :
             */

            private int width;
            private boolean isGif;
            private int id;
            private String shareImgUrl;
            private int height;
            private String fileName;
            private String url;

            public int getWidth() {
                return width;
            }

            /**
             * Uses the same isIsGif naming as CoverBean, and returns false when unset.
             */
            public boolean isIsGif() {
                return isGif;
            }

            public int getId() {
                return id;
            }

            public String getShareImgUrl() {
                return shareImgUrl;
            }

            public int getHeight() {
                return height;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUrl() {
                return url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setIsGif(boolean isGif) {
                this.isGif = isGif;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShareImgUrl(String shareImgUrl) {
                this.shareImgUrl = shareImgUrl;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
