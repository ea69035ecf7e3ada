/*
 * Gson parses this in TCSessionTask.handle. Session and SessionQueryStringName are stored in
 * AppData. Person's Id and Type, plus PersonName, go to TCSessionCallback, with Id and Type as
 * null when Person is absent.
 */
package takecare.net.bean;

/**
 * A session the server opened: its id, the query-string name that carries it, and the person it
 * belongs to.
 */
public class TCSessionBean {

    private String Session;
    private String SessionQueryStringName;
    private String PersonName;
    private PersonBean Person;

    public String getSession() {
        return Session;
    }

    public String getSessionQueryStringName() {
        return SessionQueryStringName;
    }

    public String getPersonName() {
        return PersonName;
    }

    public PersonBean getPerson() {
        return Person;
    }

    public static class PersonBean {

        private String Id;
        private String Type;

        public String getId() {
            return Id;
        }

        public String getType() {
            return Type;
        }
    }
}
