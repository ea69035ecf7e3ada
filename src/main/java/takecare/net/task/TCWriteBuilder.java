package takecare.net.task;

import java.util.ArrayList;
import java.util.List;

import takecare.net.bean.TCRelevancyBean;

/**
 * What a write sends, one JSON field per member: the operation, the table, the records (each
 * bean with the fields it has set) and the files to attach.
 */
public class TCWriteBuilder {

    private String Action;
    private String OperationId;
    private String TableName;
    private final List<Object> Requests = new ArrayList<>();
    private List<TCRelevancyBean> Relevancies;

    TCWriteBuilder(String action) {
        Action = action;
    }

    public TCWriteBuilder addOperationId(String operationId) {
        OperationId = operationId;
        return this;
    }

    public TCWriteBuilder addTableName(String tableName) {
        TableName = tableName;
        return this;
    }

    public TCWriteBuilder addRequest(Object request) {
        Requests.add(request);
        return this;
    }

    public TCWriteBuilder addRequests(List<?> requests) {
        Requests.addAll(requests);
        return this;
    }

    /**
     * Files written with the records; null adds none.
     */
    public TCWriteBuilder addRelevancies(List<TCRelevancyBean> relevancies) {
        if (relevancies != null) {
            if (Relevancies == null) {
                Relevancies = new ArrayList<>();
            }
            Relevancies.addAll(relevancies);
        }
        return this;
    }
}
