/*
 * Lists the VIP levels read from JSON, each with a level code, a name and a price. There are no
 * setters, so only deserialization fills it.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP levels on sale and their price per period, in fen.
 */
public class VipConfigBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<LevelBean> levels;

    public List<LevelBean> getLevels() {
        return levels;
    }

    /**
     * One entry of levels; a level whose JSON has no price key reads as 0.
     */
    public static class LevelBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String level;
        private String name;
        private long price;

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }
    }
}
