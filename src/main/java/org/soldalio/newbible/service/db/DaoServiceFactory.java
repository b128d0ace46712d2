/*
 * Process-wide holder of the database helper and of one lazily created instance per service class.
 * init must run before getDatabase, because helper stays null until then. Calling init again
 * replaces the helper and drops all cached services.
 */
package org.soldalio.newbible.service.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class DaoServiceFactory {

    private static final DaoServiceFactory INSTANCE = new DaoServiceFactory();

    private DatabaseHelper helper;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static DaoServiceFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        helper = new DatabaseHelper(context);
        services.clear();
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper opens the database, creating it on first use, and returns the same open
        // handle on later calls.
        return helper.getWritableDatabase();
    }

    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                // Needs an accessible no-argument constructor. A failure is rethrown as
                // IllegalArgumentException naming the class.
                service = serviceClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(serviceClass.getName(), e);
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
