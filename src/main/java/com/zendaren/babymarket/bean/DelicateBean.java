/*
 * Holds a named group (Id, Name) and its list of child entries. Each child is a record of image,
 * link, keyword, product, subject, url and category strings. Neither class has setters, so values
 * are only read here. The group's list getter never returns null, so callers can iterate without a
 * null check.
 */
package com.zendaren.babymarket.bean;

import java.util.ArrayList;
import java.util.List;

public class DelicateBean {
    private String Id;
    private String Name;
    private List<DelicateChildBean> SelectDetail;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * On the first call with SelectDetail null, creates an empty ArrayList and stores it. Every
     * later call returns that same list object, so items a caller adds to it stay in the bean.
     */
    public List<DelicateChildBean> getSelectDetail() {
        if (null == SelectDetail) SelectDetail = new ArrayList<DelicateChildBean>();
        return SelectDetail;
    }

    @Override
    public String toString() {
        // Prints the field directly rather than through getSelectDetail. Before the first getter
        // call, a missing list therefore shows as null instead of [].
        return "DelicateBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", SelectDetail=" + SelectDetail +
                '}';
    }

    /**
     * Static nested, so an instance needs no enclosing DelicateBean. Each field is exposed only
     * through a getter that returns the raw string.
     */
    public static class DelicateChildBean {
        private String Id;
        private String ImgId;
        private String LinkTypeKey;
        private String KeyWord;
        private String ProductId;
        private String CreatorId;
        private String CreatorType;
        private String CreateTime;
        private String IsShow;
        private String SubjectId;
        private String SubjectName;
        private String Url;
        private String CategoryId;

        public String getId() {
            return Id;
        }

        public String getImgId() {
            return ImgId;
        }

        public String getLinkTypeKey() {
            return LinkTypeKey;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public String getCreatorType() {
            return CreatorType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getIsShow() {
            return IsShow;
        }

        public String getSubjectId() {
            return SubjectId;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public String getUrl() {
            return Url;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        @Override
        public String toString() {
            // Quotes every string field in declaration order; a null field prints as 'null'.
            return "DelicateChildBean{" +
                    "Id='" + Id + '\'' +
                    ", ImgId='" + ImgId + '\'' +
                    ", LinkTypeKey='" + LinkTypeKey + '\'' +
                    ", KeyWord='" + KeyWord + '\'' +
                    ", ProductId='" + ProductId + '\'' +
                    ", CreatorId='" + CreatorId + '\'' +
                    ", CreatorType='" + CreatorType + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", IsShow='" + IsShow + '\'' +
                    ", SubjectId='" + SubjectId + '\'' +
                    ", SubjectName='" + SubjectName + '\'' +
                    ", Url='" + Url + '\'' +
                    ", CategoryId='" + CategoryId + '\'' +
                    '}';
        }
    }
}
