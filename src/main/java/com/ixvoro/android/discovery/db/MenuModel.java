/*
 * Represents a menu entry read from JSON by Jackson and stored as an ORMLite row, with nested
 * children flattened into separate rows linked by parentId.
 */
package com.ixvoro.android.discovery.db;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {

    @JsonProperty
    @DatabaseField
    public String name;
    @JsonProperty
    @DatabaseField
    public String id;

    @JsonProperty
    @DatabaseField
    public String data;

    @JsonProperty
    @DatabaseField
    public int type;

    @DatabaseField(generatedId = true)
    public long CID;

    @JsonProperty
    @DatabaseField
    public String appId;

    /**
     * Not part of the JSON. buildForDB fills it with the parent's id.
     */
    @DatabaseField
    public String parentId;


    /**
     * Not a DatabaseField, so the nested list exists only in memory and its entries are stored as
     * their own rows.
     */
    @JsonProperty("children")
    public List<MenuModel> menuChildModels;


    /**
     * Returns this node followed by all its descendants in pre-order, setting appId on each and
     * parentId to the parent's id. For A with children B (which has child D) and C, the list is A,
     * B, D, C: B and C point to A's id, and D points to B's.
     */
    public List<MenuModel> buildForDB(String parentId, String appId) {
        List<MenuModel> models = new ArrayList<>();
        this.appId = appId;
        this.parentId = parentId;
        models.add(this);
        if (menuChildModels != null && menuChildModels.size() != 0) {

            for (MenuModel item : menuChildModels) {
                models.addAll(item.buildForDB(this.id, appId));
            }

        }
        return models;
    }
}
