package com.belletix.airconditioner.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unit's records, written down byte by byte (little-endian), decoded as the app decodes them. */
@RunWith(RobolectricTestRunner.class)
public class RecordDecodeTest {

    /** A 44-byte status record: 2 bytes, 5 shorts, an int, 3 shorts, 2 bytes, 8 shorts, an int. */
    static byte[] status() {
        return new byte[]{
                1, 3,                       // mode, status
                0x58, 0x02,                 // evap ratio 600
                (byte) 0x84, 0x00,          // voltage 132 (13.2 V)
                (byte) 0xFA, 0x00,          // inlet 250
                (byte) 0xF6, (byte) 0xFF,   // outlet -10
                0x10, 0x0E,                 // timing 3600 s
                0x40, (byte) 0xE2, 0x01, 0x00, // total run 123456 s
                (byte) 0xE8, 0x03,          // soc 1000
                0x2C, 0x01,                 // compr cmd % 300
                0x78, 0x00,                 // compr cmd V 120
                5, 7,                       // summary error, compressor error
                0x64, 0x00, (byte) 0xB8, 0x0B, (byte) 0xAC, 0x0D, // 100, 3000, 3500
                0x00, 0x01, 0x02, 0x00, 0x03, 0x00, 0x04, 0x00, 0x05, 0x00, // 256, 2, 3, 4, 5
                0x15, (byte) 0xCD, 0x5B, 0x07  // compressor total 123456789 s
        };
    }

    @Test
    public void statusRecordDecodesEachFieldAtItsOffset() {
        StatusCharacter s = new StatusCharacter(status());
        assertEquals(1, s.air_conditioner_mode);
        assertEquals(3, s.status);
        assertEquals(600, s.evap_ratio_0p1d);
        assertEquals(132, s.voltage_0p1v);
        assertEquals(250, s.inlet_temp_0p1d);
        assertEquals(-10, s.outlet_temp_0p1d);
        assertEquals(3600, s.timing_remain_sec);
        assertEquals(123456, s.toal_run_sec);
        assertEquals(1000, s.soc_percentage_0p1);
        assertEquals(5, s.summary_error);
        assertEquals(7, s.compr_error);
        assertEquals(3000, s.compr_target_rpm);
        assertEquals(256, s.compr_voltage_0p1v);
        assertEquals(5, s.cond_current_0p1a);
        assertEquals(123456789, s.compr_total_run_sec);
    }

    @Test
    public void faultRecordCarriesItsIndexThenAStatusRecord() {
        byte[] rec = new byte[46];
        rec[0] = 2;
        System.arraycopy(status(), 0, rec, 2, 44);
        ErrorCharacter e = new ErrorCharacter(rec);
        assertEquals(2, e.pt);
        assertEquals(-10, e.statusCharacter.outlet_temp_0p1d);
        assertEquals(123456789, e.statusCharacter.compr_total_run_sec);
    }
}
