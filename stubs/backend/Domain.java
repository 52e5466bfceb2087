// Replacement backend (stands in for the app's servers): one group of endpoints. Each domain class
// registers its paths on the Router; Backend.domains() lists them.
package backend;

public interface Domain {
    void register(Router r);
}
