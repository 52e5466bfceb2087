// Stand-in for the AMap search SDK's forward-geocode answer (com.amap.api.services.geocoder): the
// app never asks for one, so the stand-in never makes one.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
