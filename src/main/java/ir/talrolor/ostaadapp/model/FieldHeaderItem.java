package ir.talrolor.ostaadapp.model;

/**
 * A section header of the account form; FieldItem extends it for the editable fields. A header
 * has no type.
 */
public class FieldHeaderItem {
    protected String id;
    protected String type;
    protected String value;
    private String title;

    public FieldHeaderItem() {
    }

    public FieldHeaderItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns this item, so FieldItem can return itself.
     */
    public FieldHeaderItem setValue(String value) {
        this.value = value;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
