/*
 * Contract for locally storing and reading the user name, password and device MAC.
 */
package app.data.source;

public interface LocalDataSource {
    String getUserName();

    void saveUserName(String userName);

    String getPassword();

    void savePassword(String password);

    String getMac();

    void saveMac(String mac);
}
