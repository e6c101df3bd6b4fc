/*
 * Holds a file with its name, display title, subtitle and a closable flag; the nested Builder
 * collects the same fields and build() passes them to the full constructor.
 */
package app.transfer;

import java.io.File;

public class FileItem {

    public File file;
    public String name;
    public CharSequence title;

    public CharSequence subtitle;

    public boolean closable;

    public FileItem() {
    }

    public FileItem(String name, File file, CharSequence title, CharSequence subtitle, boolean closable) {
        this.name = name;
        this.file = file;
        this.title = title;
        this.subtitle = subtitle;
        this.closable = closable;
    }

    public File getFile() {
        return file;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Builder
     */
    public static class Builder {
        /**
         * Setters exist only for file, name and title; subtitle and closable must be assigned as
         * public fields or stay null and false.
         */
        public File file;
        public String name;
        public CharSequence title;

        public CharSequence subtitle;

        public boolean closable;

        /**
         * Each call creates a new FileItem from the current values, so one builder can produce
         * several items.
         */
        public FileItem build() {
            return new FileItem(name, file, title, subtitle, closable);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }
    }
}
