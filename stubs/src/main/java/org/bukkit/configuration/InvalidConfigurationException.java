package org.bukkit.configuration;

// Stand-in for Bukkit's InvalidConfigurationException: the text is not a valid configuration.
public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
