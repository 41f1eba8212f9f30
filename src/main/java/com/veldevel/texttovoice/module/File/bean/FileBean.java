/*
 * Stores one work-list entry as a database row. LitePalSupport supplies save, update and delete on
 * the instance, and each non-static field becomes a column. Plain getters and setters are the only
 * access to the fields, so queries and list adapters see the same values that are persisted.
 */
package com.veldevel.texttovoice.module.File.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A work file or folder under the app's folder, kept as a LitePal row (found by path, or by task_id
 * once sent for transcription), with its voice settings and transcript.
 */
public class FileBean extends LitePalSupport {
    private String name; // file name
    private String path; // full path, the row's key
    private boolean isDir;
    /**
     * This flag is saved as a column like the file data, because no field here is excluded from
     * persistence.
     */
    private boolean isEdit; // list is in edit mode
    /**
     * This flag is also saved with the row whenever it is saved.
     */
    private boolean isSelected; // ticked in edit mode
    private String create_time; // shown date
    private long lastModified; // ms
    private long duration; // ms
    /**
     * A long, so sizes above 2,147,483,647 bytes (about 2 GiB, the int maximum) still fit.
     */
    private long size; // bytes
    private String fileType;
    private int file_count; // entries of a folder
    /**
     * An unset row reads 0, the int default, which matches "none".
     */
    private int status; // transcription: 0 none, 1 running, 2 done, 3 failed
    private String task_id;
    private String text;
    private String to_text;
    private String voiceType; // voice, speed and volume the audio was made with
    private String voiceName;
    /**
     * Speed and volume are kept as strings, so any arithmetic on them needs parsing first.
     */
    private String speed;
    private String volume;
    private boolean isShowPerson; // transcript view and export options
    private boolean isShowTime;
    private boolean isNoSpace;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * For boolean fields named isX, the accessors drop the prefix: isDir and setDir.
     */
    public boolean isDir() {
        return isDir;
    }

    public void setDir(boolean isDir) {
        this.isDir = isDir;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFile_count() {
        return file_count;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    public int getStatus() {
        return status;
    }

    /**
     * LitePal's update skips fields that hold their type's default. Setting status back to 0, or a
     * boolean back to false, then updating leaves the stored value unchanged unless setToDefault
     * names that column.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTo_text() {
        return to_text;
    }

    public void setTo_text(String to_text) {
        this.to_text = to_text;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public boolean isShowPerson() {
        return isShowPerson;
    }

    public void setShowPerson(boolean isShowPerson) {
        this.isShowPerson = isShowPerson;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public boolean isNoSpace() {
        return isNoSpace;
    }

    public void setNoSpace(boolean isNoSpace) {
        this.isNoSpace = isNoSpace;
    }
}
