/*
 * Holds GridMode, a plain bean for one tile of a configured grid, with a get/set pair for each
 * value.
 */
package com.by.yuquan.app.component.model;

import com.google.gson.internal.LinkedTreeMap;

public class GridViewModel {

    /** One tile of a tools grid: its link, name, icon and name colour. */
    public static class GridMode {
        /**
         * Left as the parsed map, so readers pick out its keys themselves; every field stays null
         * until set.
         */
        private LinkedTreeMap link;
        private String name;
        private String image;
        /**
         * The colour is kept as the config's text and is not parsed here.
         */
        private String color;

        public LinkedTreeMap getLink() {
            return link;
        }

        public void setLink(LinkedTreeMap link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
