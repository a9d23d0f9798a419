/*
 * Checks that the mapper carries each air mode's temperature steps from the data beans into the
 * domain model. One device bean holds two modes: the first has a set step and an unset step, and
 * the second has no step list at all. The bean goes through transformDeviceAirs, and the test
 * reads back the first device's modes.
 */
package com.zaltarix.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltarix.data.bean.hjl.smart.AirModeBean;
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean;
import com.zaltarix.data.bean.hjl.smart.TemperatureBean;
import com.zaltarix.domain.model.smart.AirMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class HomeAutomationDataMapperTest {

    @Test
    public void anAirModeKeepsItsTemperatureSteps() {
        TemperatureBean step = new TemperatureBean();
        step.setTemperature(26);
        // A step whose temperature is never set; the assertion below expects it to come out as -1.
        TemperatureBean blank = new TemperatureBean();
        AirModeBean cooling = new AirModeBean();
        cooling.setModeName("制冷");
        cooling.setTemperatureList(new ArrayList<>(java.util.Arrays.asList(step, blank)));
        // This mode never gets a temperature list.
        AirModeBean fan = new AirModeBean();
        DeviceAirBean air = new DeviceAirBean();
        air.setAirMode(new ArrayList<>(java.util.Arrays.asList(cooling, fan)));

        List<AirMode> modes = new HomeAutomationDataMapper().transformDeviceAirs(Collections.singletonList(air)).get(0).getAirMode();

        assertEquals(26, modes.get(0).getTemperatureList().get(0).temperature);
        assertEquals(-1, modes.get(0).getTemperatureList().get(1).temperature);
        // A mode with no step list maps to a null list, not an empty one.
        assertNull(modes.get(1).getTemperatureList());
    }
}
