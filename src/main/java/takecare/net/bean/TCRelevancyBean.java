/*
 * Built with setters before a write. Of its fields, only Id can be read back, through getId.
 */
package takecare.net.bean;

/**
 * A file written with a record: the record (RelevancyId, its table RelevancyType, its column
 * RelevancyBizElement), the file's name and id, and the local path of the file, whose bytes the
 * write sends in its place.
 */
public class TCRelevancyBean {

    private String Id;
    private String FileName;
    private String RelevancyId;
    private String RelevancyType;
    private String RelevancyBizElement;
    /**
     * Holds the path string unchanged; set$FILE_BYTES never reads the file.
     */
    private String $FILE_BYTES;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setRelevancyId(String relevancyId) {
        RelevancyId = relevancyId;
    }

    public void setRelevancyType(String relevancyType) {
        RelevancyType = relevancyType;
    }

    public void setRelevancyBizElement(String relevancyBizElement) {
        RelevancyBizElement = relevancyBizElement;
    }

    public void set$FILE_BYTES(String path) {
        $FILE_BYTES = path;
    }
}
