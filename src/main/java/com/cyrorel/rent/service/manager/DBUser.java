/*
 * Holds column-name constants for a stored user; User adds username, password and issaved to the
 * _ID and _COUNT names it inherits from BaseColumns.
 */
package com.cyrorel.rent.service.manager;

import android.provider.BaseColumns;

public class DBUser {

    public static final class User implements BaseColumns{
        public static final String USERNAME="username";
        public static final String PASSWORD="password";
        public static final String ISSAVED="issaved";
    }
}
