/*
 * The database fills this class by matching JSON keys to its public field names, so a renamed
 * field stays null without any error.
 */
package pelravel.gbnewversion.whatstools.GB_model;

/**
 * Plain holder of one "Upload" child: the app name it is meant for, the update flag value ("1"
 * forces an update) and the store link that the update dialog opens. Any field may be null.
 */
public class GB_SUploadInfo {

    public String appName,value,appLink;

    /**
     * Leaves all fields null. The database fills them from the child's keys.
     */
    public GB_SUploadInfo() {
    }

    public String getAppLink() {
        return appLink;
    }
}
