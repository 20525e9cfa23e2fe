// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
    RED("\u00A7c"), BLUE("\u00A79");

    private final String code;

    ChatColor(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
