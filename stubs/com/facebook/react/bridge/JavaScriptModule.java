// Stand-in for React Native's JavaScriptModule (com.facebook.react.bridge): marks an interface
// whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
