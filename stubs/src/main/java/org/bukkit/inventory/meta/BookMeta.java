// Stand-in for the Bukkit API: a written book's title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps title, author and a copied page list, writing them to and reading them from the item's
 * map.
 */
public class BookMeta extends ItemMeta {
    private String title, author;
    private List<String> pages = new ArrayList<String>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPages(List<String> pages) {
        this.pages = new ArrayList<String>(pages);
    }

    @Override
    public void serialize(Map<String, Object> map) {
        super.serialize(map);
        map.put("title", title);
        map.put("author", author);
        map.put("pages", pages);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(Map<?, ?> map) {
        super.deserialize(map);
        title = (String) map.get("title");
        author = (String) map.get("author");
        setPages((List<String>) map.get("pages"));
    }

    @Override
    public String toString() {
        return super.toString() + " book \"" + title + "\" by " + author + ", " + pages.size() + " pages";
    }
}
