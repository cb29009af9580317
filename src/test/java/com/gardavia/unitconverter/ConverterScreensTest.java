/*
 * Drives each converter activity as a user would: type focuses a field and sets its text, read
 * returns the text a field then shows, and both number fields from 1 through FIELDS[k - 1].
 * eachScreenConvertsAKnownValue runs every KNOWN row on a fresh activity and compares the shown
 * text exactly, grouping commas included. eachPairOfFieldsConvertsBothWays takes its screens from
 * the manifest through converterScreens and checks every ordered pair of fields numerically after
 * removing the commas. Both tests gather every mismatch before one final assertion, so a single
 * run reports all failing screens. ConverterBehaviourTest also uses type, read, FIELDS and
 * findText.
 */
package com.gardavia.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every converter screen, driven as a user types: one known conversion each, worked out from the
 * unit definitions, and a round trip over each pair of fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {

    /**
     * Field k is FIELDS[k - 1], and a screen may have as few fields as it likes. The round-trip
     * test counts a screen's fields up to the first of these ids the screen lacks, so the fields
     * must be numbered without gaps.
     */
    static final int[] FIELDS = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5};

    /** Screen, field typed into, text typed, field read, text it shows. */
    static final Object[][] KNOWN = {
            {Acceleration_Angular.class, 3, "1", 1, "6.283"}, // 1 rev/s² = 2π rad/s²
            {AquiferLoss.class, 1, "1.234", 3, "4,442.4"}, // 1.234 m/(L/min)² = 1.234 × 60² m/(L/s)² = 4442.4 m/(L/s)²
            {BloodCells.class, 1, "4.567", 2, "4,567,000"}, // 4.567 ×10¹²/L = 4,567,000 cells/µL (1 L = 10⁶ µL)
            {BloodSugar.class, 1, "5", 2, "90"}, // 5 mmol/L glucose = 90 mg/dL (glucose taken as 180 g/mol, 1 mmol/L = 18 mg/dL)
            {CarrierConc.class, 1, "1.234", 2, "1,234,000"}, // 1.234 cm⁻³ = 1,234,000 m⁻³
            {CarrierConc.class, 2, "1", 1, "0.000001"}, // 1 m⁻³ = 1e-6 cm⁻³ (a small result keeps four significant digits)
            {CoeffThermalExp.class, 1, "12.34", 2, "6.856"}, // 12.34 /K = 6.856 /°F (a 1 °F interval = 5/9 K)
            {DIG.class, 3, "300", 1, "11,811.024"}, // 300 dpi = 11,811.024 dot/m
            {DebyeHuckel.class, 1, "1", 5, "14.848"}, // 1 Å⁻¹·(kg/mol)^½ = 10/√0.45359237 nm⁻¹·(lb/mol)^½ = 14.848
            {Diffusivity.class, 2, "1", 1, "6.452"}, // 1 in²/s = 6.4516 cm²/s
            {Entropy.class, 2, "1", 3, "1.8"}, // 1 kJ/°F = 1.8 kJ/K (a 1 °F interval = 5/9 K)
            {Entropy.class, 3, "1000", 2, "555.556"}, // 1000 kJ/K = 1000 × 5/9 kJ/°F
            {FontSize.class, 1, "1.234", 3, "19.744"}, // 1.234 em = 19.744 px (1 em = 16 px)
            {HallPetch.class, 4, "1", 3, "31.623"}, // 1 Pa·m^½ = √1000 Pa·mm^½ = 31.623 Pa·mm^½
            {HeatDensity.class, 4, "1", 1, "11,356.527"}, // 1 Btu(IT)/ft² = 1055.05585262 J / 0.09290304 m² = 11,356.527 J/m²
            {Hemoglobin.class, 2, "0.1234", 1, "12.34"}, // 0.1234 g/mL = 12.34 g/dL
            {HenrysLawConstant.class, 4, "1", 3, "101,325"}, // 1 atm·m³/mol = 101,325 Pa·m³/mol
            {LuminousEnergy.class, 1, "1.234", 3, "4,442.4"}, // 1.234 lm·h = 4,442.4 lm·s
            {LuminousFlux.class, 1, "123.4", 2, "123.4"}, // 123.4 lm = 123.4 cd·sr (1 lm = 1 cd·sr)
            {MagneticFieldStrength.class, 4, "1", 1, "79.577"}, // 1 Oe = 1000/(4π) A/m = 79.577 A/m
            {MagneticPermeability.class, 1, "1.234", 3, "123.4"}, // 1.234 H/cm = 123.4 H/m
            {MagnetomotiveForce.class, 5, "10", 1, "7.958"}, // 10 Gb = 100/(4π) At = 7.958 At
            {MeterSensitivity.class, 3, "1.234", 1, "1,234"}, // 1.234 kΩ/V = 1,234 Ω/V
            {Molality.class, 1, "0.1234", 4, "123.4"}, // 0.1234 mol/kg = 123.4 mmol/kg
            {MolarConduct.class, 2, "0.01264", 1, "126.4"}, // 0.01264 S·m²/mol = 126.4 S·cm²/mol
            {MolarFlux.class, 1, "1.234", 3, "1,234"}, // 1.234 mol/(m²·s) = 1,234 mmol/(m²·s)
            {MomentumDiffusivity.class, 1, "12.34", 2, "4.442"}, // 12.34 cm²/s = 4.4424 m²/h
            {PaperQuantity.class, 4, "1.234", 1, "1,234"}, // 1.234 bundles = 1,234 sheets (1 bundle = 2 reams = 1000 sheets)
            {Permeability.class, 1, "0.0000000001", 2, "1.748"}, // 1e-10 kg/(Pa·s·m²) = 1.74784 perm (0 °C), 1 perm = 1 gr/(h·ft²·inHg at 0 °C) = 5.72135e-11 kg/(Pa·s·m²)
            {PressureGradient.class, 2, "1", 3, "16.387"}, // 1 GN/cm³ = 2.54³ GN/in³ = 16.387 GN/in³
            {RadialPressure.class, 1, "1.234", 2, "123.4"}, // 1.234 kbar = 123.4 MPa
            {SlopeOfCoexistence.class, 1, "1.234", 2, "1,234"}, // 1.234 kPa/K = 1,234 Pa/K
            {SolidAngle.class, 2, "1", 3, "12.566"}, // 1 sphere = 4π sr = 12.566 sr
            {Sound.class, 1, "1", 3, "1.151"}, // 1 B = ln(10)/2 Np = 1.151 Np
            {SpecificWeight.class, 3, "9.807", 1, "9,807"}, // 9.807 kN/m³ = 9,807 N/m³
            {Substance.class, 5, "1", 2, "453.592"}, // 1 lb-mol = 453.59237 mol
            {TempCoeffResistance.class, 2, "3", 1, "5.4"}, // 3 /°F = 5.4 /°C (a 1 °F interval = 5/9 °C)
            {ThermalExpansion.class, 1, "12.34", 3, "6.856"}, // 12.34 /°C = 6.856 /°F (a 1 °F interval = 5/9 K)
            {ThermalResistance.class, 2, "1", 1, "1.896"}, // 1 °F·h/Btu(IT) = (5/9 K)·3600 s/1055.05585262 J = 1.896 K/W
            {Distance_And_Length.class, 1, "5", 2, "3.107"}, // 5 km = 3.10686 mi
            {WeightAndMass.class, 1, "1", 4, "2.205"}, // 1 kg = 2.20462 lb
            {CapacityAndVolume.class, 1, "1", 4, "4.227"}, // 1 L = 4.22675 US cups
            {VolumeDry.class, 5, "1", 1, "35.239"}, // 1 US bu = 2150.42 in³ = 35.23907 L
            {Temperature.class, 1, "100", 2, "212"}, // 100 °C = 212 °F
            {Temperature.class, 1, "-40", 2, "-40"}, // -40 °C = -40 °F
            {Temperature.class, 1, "100", 3, "373.15"}, // 100 °C = 373.15 K
            {Area_New.class, 3, "1", 4, "2.471"}, // 1 ha = 2.47105 ac
            {Pressure_New.class, 4, "1", 5, "14.696"}, // 1 atm = 14.69595 psi
            {EnergyAndWork.class, 4, "1", 5, "3,412.142"}, // 1 kWh = 3412.14163 Btu
            {Power_New.class, 3, "10", 1, "7,456.999"}, // 10 hp = 7456.99872 W
            {Force_New.class, 5, "100", 1, "444.822"}, // 100 lbf = 444.82216 N
            {Time_New.class, 5, "1", 1, "604,800"}, // 1 wk = 604800 s
            {TimeInverse.class, 4, "100", 3, "4.167"}, // 100 /d = 4.16667 /h
            {Velocity_New.class, 2, "100", 3, "62.137"}, // 100 km/h = 62.13712 mph
            {Angle_New.class, 2, "1", 1, "57.296"}, // 1 rad = 57.29578°
            {FuelConsumption.class, 1, "5", 2, "20"}, // 5 L/100 km = 20 km/L
            {Butter.class, 1, "1", 4, "113.398"}, // 1 US stick = 113.3980925 g
            {MoistureVapor.class, 2, "1000", 1, "15,500.031"}, // 1000 g/(100 in²·d) = 15500.031 g/(m²·d)
            {Salinity.class, 1, "34.56", 4, "3.456"}, // 34.56 ‰ = 3.456 %
            {Acceleration_New.class, 5, "1", 3, "32.174"}, // 1 g = 32.17405 ft/s²
            {AngularFrequency.class, 2, "1", 1, "6.283"}, // 1 Hz = 2π rad/s = 6.28319 rad/s
            {AngularMomentum.class, 4, "1000", 1, "42.14"}, // 1000 lb·ft²/s = 42.14011 kg·m²/s
            {AreaDensity.class, 4, "1", 2, "4,882.428"}, // 1 lb/ft² = 4882.42764 g/m²
            {Astronomical.class, 5, "1", 4, "3.262"}, // 1 pc = 3.26156 ly
            {ChangeInInductance.class, 4, "1", 2, "16.667"}, // 1 H/min = 16.66667 mH/s
            {DampingCoeff.class, 5, "1", 1, "175.127"}, // 1 lbf·s/in = 175.12684 N·s/m
            {DeflectionSensitivity.class, 3, "100", 4, "3.937"}, // 100 mm/V = 3.93701 in/V
            {Density_New.class, 2, "1", 3, "62.428"}, // 1 g/cm³ = 62.42796 lb/ft³
            {EnergyDensity.class, 5, "1", 1, "37,258.946"}, // 1 Btu/ft³ = 37258.9458 J/m³
            {EnergyPerMole.class, 4, "1", 2, "4.184"}, // 1 kcal/mol = 4.184 kJ/mol
            {EnergyPerUnitLength.class, 5, "1", 1, "3,461.469"}, // 1 Btu/ft = 3461.46933 J/m
            {Feed.class, 3, "100", 4, "3.937"}, // 100 mm/rev = 3.93701 in/rev
            {FrequencyWavelength.class, 3, "100", 4, "2.998"}, // 100 MHz = 2.99792 m
            {GravitationalFieldInt.class, 5, "1", 3, "980.665"}, // 1 lbf/lb = 980.665 Gal
            {GravitationalPotential.class, 5, "1", 1, "2.989"}, // 1 ft·lbf/lb = 2.98907 J/kg
            {LinearMassDensity.class, 3, "1", 1, "1.488"}, // 1 lb/ft = 1.48816 kg/m
            {Mobility.class, 4, "1", 2, "6.452"}, // 1 in²/(V·s) = 6.4516 cm²/(V·s)
            {MomentOfForce.class, 4, "1", 1, "1.356"}, // 1 lbf·ft = 1.35582 N·m
            {MomentOfInertia.class, 4, "1", 2, "421.401"}, // 1 lb·ft² = 421.4011 kg·cm²
            {MomentOfInertiaLength.class, 3, "100", 1, "13.825"}, // 100 lb·ft²/ft = 13.8255 kg·m²/m
            {Moseley.class, 3, "1", 2, "31.623"}, // 1 √MHz = √1000 √kHz = 31.62278 √kHz
            {NumberDensity.class, 5, "1", 1, "35.315"}, // 1 ft⁻³ = 35.31467 m⁻³
            {PlanarAtomicDensity.class, 3, "1.234", 2, "123.4"}, // 1.234 mm⁻² = 123.4 cm⁻²
            {PotentialGradient.class, 5, "1", 1, "39.37"}, // 1 V/in = 39.37008 V/m
            {SpecificEnergy.class, 5, "1", 2, "2.326"}, // 1 Btu/lb = 2.326 kJ/kg
            {SpecificEntropy.class, 4, "1", 2, "4.187"}, // 1 Btu/(lb·°F) = 4.1868 kJ/(kg·K)
            {SpecificFuelConsum.class, 4, "1", 2, "608.277"}, // 1 lb/(hp·h) = 608.27739 g/(kW·h)
            {Specific_Volume.class, 3, "1", 2, "62.428"}, // 1 ft³/lb = 62.42796 L/kg
            {ThrustSpecific.class, 3, "1", 2, "28.325"}, // 1 lb/(lbf·h) = 28.32545 g/(kN·s)
            {Torque_New.class, 5, "100", 1, "11.298"}, // 100 lbf·in = 11.29848 N·m
            {Velocity_Angular.class, 1, "1", 2, "60"}, // 1 rev/s = 60 rpm
            {Velocity_Angular.class, 1, "1", 3, "6.283"}, // 1 rev/s = 2π rad/s = 6.28319 rad/s
            {VolumeDensity.class, 4, "1", 1, "119.826"}, // 1 lb/gal = 119.82643 kg/m³
            {WaveNumber.class, 5, "1", 1, "39.37"}, // 1 in⁻¹ = 39.37008 m⁻¹
            {Charge.class, 1, "10000", 4, "2.778"}, // 10000 C = 2.77778 A·h (1 A·h = 3600 C)
            {LinearChargeDensity.class, 3, "1", 1, "39.37"}, // 1 C/in = 39.3701 C/m
            {SurfaceChargeDensity.class, 3, "1", 1, "1,550.003"}, // 1 C/in² = 1550.0031 C/m²
            {VolumeChargeDensity.class, 4, "1", 1, "35.315"}, // 1 C/ft³ = 35.31467 C/m³
            {Current.class, 5, "12.34", 3, "123,400"}, // 12.34 abA = 123.4 A = 123400 mA
            {LinearCurrentDensity.class, 4, "1", 1, "39.37"}, // 1 A/in = 39.3701 A/m
            {SurfaceCurrentDensity.class, 5, "1", 1, "10.764"}, // 1 A/ft² = 10.76391 A/m²
            {ElectricFieldStrength.class, 5, "1", 1, "39,370.079"}, // 1 V/mil = 39370.0787 V/m
            {ElectricPotential.class, 5, "1", 1, "299.792"}, // 1 statV = 299.792458 V
            {ElectricResistance.class, 1, "4567", 3, "4.567"}, // 4567 Ω = 4.567 kΩ
            {ElectricResistivity.class, 3, "1", 5, "6.015"}, // 1 µΩ·cm = 6.01531 Ω·cmil/ft
            {ElectricConductance.class, 3, "1234", 2, "1.234"}, // 1234 µS = 1.234 mS
            {ElectricConductivity.class, 1, "1.234", 4, "12,340"}, // 1.234 S/m = 12340 µS/cm
            {ElectrostaticCap.class, 5, "1234", 4, "1.234"}, // 1234 pF = 1.234 nF
            {Inductance.class, 3, "2345", 2, "2.345"}, // 2345 µH = 2.345 mH
            {ElectricDipoleMoment.class, 3, "1", 2, "4.803"}, // 1 e·Å = 4.80320 D
            {MagneticFlux.class, 3, "1.234", 4, "123.4"}, // 1.234 µWb = 123.4 Mx (1 Mx = 1e-8 Wb)
            {MagneticFluxDensity.class, 1, "2", 2, "20,000"}, // 2 T = 20000 G
            {MagneticMoment.class, 1, "1.234", 3, "1,234"}, // 1.234 A·m² = 1234 erg/G
            {MagneticSusceptibility.class, 2, "1", 1, "12.566"}, // 1 (CGS) = 4π = 12.56637 (SI)
            {Luminance.class, 3, "1", 1, "3.426"}, // 1 fL = 3.42626 cd/m²
            {LuminousIntensity.class, 2, "1234", 1, "1.234"}, // 1234 mcd = 1.234 cd
            {LuminousEfficacy.class, 1, "100", 3, "14.641"}, // 100 lm/W = 14.6413 % of 683 lm/W
            {Illumination.class, 3, "1", 1, "10.764"}, // 1 fc = 10.76391 lx
            {Radiation.class, 5, "1.234", 3, "12.34"}, // 1.234 rad/h = 0.01234 Gy/h = 12.34 mGy/h
            {RadiationActivity.class, 3, "1", 1, "37,000,000,000"}, // 1 Ci = 3.7e10 Bq
            {RadiationExposure.class, 1, "1", 3, "3,875.969"}, // 1 C/kg = 3875.969 R
            {RadiationAbsorbed.class, 4, "1.234", 2, "12.34"}, // 1.234 rad = 0.01234 Gy = 12.34 mGy
            {RadiationIntensity.class, 5, "1234", 1, "12.34"}, // 1234 µW/cm² = 12.34 W/m²
            {EmissivePower.class, 5, "1", 2, "3.155"}, // 1 Btu/(h·ft²·µm) = 3.15459 W/(m²·µm)
            {AtomicVolume.class, 2, "12.34", 3, "12,340"}, // 12.34 L/mol = 12340 cm³/mol
            {ConcTimeCoeff.class, 2, "12.34", 3, "740.4"}, // 12.34 mg·min/L = 740.4 mg·s/L
            {Cryoscopic.class, 1, "1.86", 4, "3.348"}, // 1.86 K·kg/mol = 3.348 °F·kg/mol
            {Equivalent.class, 3, "98765", 2, "98.765"}, // 98765 µEq = 98.765 mEq
            {EquivalentCond.class, 3, "126.45", 2, "12.645"}, // 126.45 S·cm²/Eq = 12.645 mS·m²/Eq
            {FirstOrderReaction.class, 1, "0.0123", 3, "44.28"}, // 0.0123 s⁻¹ = 44.28 h⁻¹
            {HenrysLaw.class, 2, "1000", 1, "9.869"}, // 1000 mol/(L·atm) = 9.86923 mol/(m³·Pa)
            {LinearAtomicDensity.class, 4, "3.5355", 2, "35,355,000"}, // 3.5355 atoms/nm = 35355000 atoms/cm
            {MolarEnthalpy.class, 2, "100", 4, "23.901"}, // 100 kJ/mol = 23.9006 kcal/mol
            {ReactionRate.class, 2, "0.1234", 4, "444.24"}, // 0.1234 mol/(L·s) = 444.24 mol/(L·h)
            {SecondOrderReaction.class, 3, "1234", 2, "20.567"}, // 1234 L/(mol·min) = 20.5667 L/(mol·s)
            {WanDerWaalsA.class, 3, "3.59", 2, "3.638"}, // 3.59 atm·L²/mol² = 3.63757 bar·L²/mol²
            {FuelMass.class, 3, "43.1", 4, "18,529.665"}, // 43.1 MJ/kg = 18529.7 Btu/lb
            {FuelVol.class, 3, "34.2", 4, "122,705.431"}, // 34.2 MJ/L = 122705 Btu/gal
            {ThermalConductivity.class, 1, "100", 2, "57.779"}, // 100 W/(m·K) = 57.7789 Btu/(h·ft·°F)
            {SpecificHeatCapacity.class, 4, "1", 1, "4,186.8"}, // 1 Btu/(lb·°F) = 4186.8 J/(kg·K)
            {HeatFluxDensity.class, 2, "1", 4, "316.998"}, // 1 kW/m² = 316.998 Btu/(h·ft²)
            {HeatTransfer.class, 4, "100", 1, "567.826"}, // 100 Btu/(h·ft²·°F) = 567.826 W/(m²·K)
            {ThermalConductance.class, 1, "100", 2, "189.563"}, // 100 W/K = 189.563 Btu/(h·°F)
            {ThermalDiffusivity.class, 3, "100", 5, "3.875"}, // 100 mm²/s = 3.87501 ft²/h
            {LatentHeat.class, 2, "2257", 4, "970.335"}, // 2257 kJ/kg = 970.335 Btu/lb
            {MolarSpecificHeat.class, 1, "12.471", 3, "2.981"}, // 12.471 J/(mol·K) = 2.98064 cal/(mol·K)
            {RateOfHeatTransfer.class, 5, "1", 2, "3.517"}, // 1 TR = 3.51685 kW
            {CoeffLinearExp.class, 4, "12", 5, "6.667"}, // 12 µm/(m·K) = 6.66667 µin/(in·°F)
            {Flow.class, 5, "100", 4, "378.541"}, // 100 gal/min = 378.541 L/min
            {FlowMass.class, 5, "1000", 3, "453.592"}, // 1000 lb/h = 453.592 kg/h
            {FlowMolar.class, 5, "1000", 1, "125.998"}, // 1000 lbmol/h = 125.998 mol/s
            {MassFluxDensity.class, 4, "1", 1, "4.882"}, // 1 lb/(ft²·s) = 4.88243 kg/(m²·s)
            {ConMolar.class, 2, "0.0125", 4, "12,500"}, // 0.0125 mol/L = 12500 µmol/L
            {ConSol.class, 5, "1", 2, "119.826"}, // 1 lb/gal = 119.826 g/L
            {ViscosityDynamic.class, 5, "1", 4, "1,488.164"}, // 1 lb/(ft·s) = 1488.16 cP
            {ViscosityKi.class, 4, "0.01", 3, "929.03"}, // 0.01 ft²/s = 929.03 cSt
            {SurfaceTension.class, 4, "1", 2, "175,126.835"}, // 1 lbf/in = 175127 mN/m
            {CholestrolSerum.class, 1, "5", 2, "193.325"}, // 5 mmol/L = 193.325 mg/dL
            {CholestrolTrigly.class, 1, "2", 2, "177.086"}, // 2 mmol/L = 177.086 mg/dL
            {Creatinine.class, 2, "1", 1, "88.402"}, // 1 mg/dL = 88.4017 µmol/L
            {DnaLength.class, 4, "5", 5, "9,558.824"}, // 5 µm = 9558.82 kDa
            {Glomerular.class, 1, "120", 4, "172.8"}, // 120 mL/min = 172.8 L/day
            {DataStorage.class, 5, "1", 4, "1,024"}, // 1 GiB = 1024 MiB
            {DataTransfer.class, 3, "867", 5, "108.375"}, // 867 Mbit/s = 867 / 8 MB/s = 108.375 MB/s
            {ComputerSpeed.class, 3, "3456", 4, "3.456"}, // 3456 MIPS = 3.456 GIPS
            {PixelFillrate.class, 3, "12345", 4, "12.345"}, // 12345 Mpixel/s = 12.345 Gpixel/s
            {TextureFillrate.class, 3, "5678", 4, "5.678"}, // 5678 Mtexel/s = 5.678 Gtexel/s
            {Typography.class, 1, "12", 4, "4.233"}, // 12 pt = 1/6 in = 25.4 / 6 mm = 4.23333 mm
            {Compressibility.class, 2, "1", 5, "6.895"}, // 1 kPa⁻¹ = 1e-3 Pa⁻¹ = 6894.757293168e-3 psi⁻¹ = 6.894757 psi⁻¹
            {CompressiveThrust.class, 5, "1", 2, "4.448"}, // 1 kip = 4448.2216 N = 4.44822 kN
            {FlexuralRigidity.class, 2, "1", 5, "2,419.823"}, // 1 kN·m² = 1000 / (4.4482216152605 × 0.3048²) lbf·ft² = 2419.8233 lbf·ft²
            {FractureToughness.class, 5, "1", 3, "1.099"}, // 1 ksi·√in = 6.894757293168 MPa × √0.0254 m = 1.098843 MPa·√m
            {Hvac.class, 3, "1", 1, "3.517"}, // 1 kW/ton = COP 3.516852842 (1 ton of refrigeration = 3.516852842 kW)
            {RateOfChangeOfGrade.class, 1, "1", 3, "30.48"}, // 1 %/m = 30.48 %/100 ft (100 ft = 30.48 m)
            {SecondMoment.class, 4, "1", 2, "41.623"}, // 1 in⁴ = 2.54⁴ cm⁴ = 41.6231 cm⁴
            {SectionFactor.class, 4, "1", 2, "16.387"}, // 1 in³ = 2.54³ cm³ = 16.387064 cm³
            {TorsionConstant.class, 5, "1", 4, "20,736"}, // 1 ft⁴ = 12⁴ in⁴ = 20736 in⁴
            {VolumetricDisp.class, 4, "1", 3, "16.387"}, // 1 in³/rev = 16.387064 cm³/rev
            {Vorticity.class, 1, "1.2345", 2, "74.07"}, // 1.2345 s⁻¹ = 1.2345 × 60 min⁻¹ = 74.07 min⁻¹
            {Number.class, 4, "1", 2, "83.333"}, // 1 thousand = 1000 / 12 dozen = 83.3333 dozen
            {PopulationDensity.class, 2, "1000", 1, "386.102"}, // 1000 /mi² = 1000 / 2.589988110336 /km² = 386.10216 /km²
            {Prefixes.class, 2, "1", 1, "1,000"}, // 1 kilo = 1000 units
            {RateOfTempChange.class, 4, "10", 3, "333.333"}, // 10 °F/min = 10 × 5/9 × 60 °C/h = 333.3333 °C/h
            {TempGradient.class, 5, "1", 2, "18.227"}, // 1 °F/100 ft = (5/9) K / 30.48 m = 18.22689 °C/km
            {VolumeLumber.class, 3, "1", 1, "423.776"}, // 1 m³ = 1 / (144 × 0.0254³) board feet = 423.776 board feet
            {ViscosityKi.class, 2, "1", 1, "0.0001"}, // 1 St = 1e-4 m²/s
    };

    /** Focuses field k (1-based) of the screen and types text into it. */
    static void type(Activity screen, int k, String text) {
        // k outside 1 to 5 throws ArrayIndexOutOfBoundsException; an id the screen lacks makes
        // field null and requestFocus throws NullPointerException.
        EditText field = screen.findViewById(FIELDS[k - 1]);
        // Focus is set before the text so the screen takes this field as the source of the
        // conversion; the other fields then show results.
        field.requestFocus();
        field.setText(text);
    }

    static String read(Activity screen, int k) {
        // Returns the text exactly as shown, including grouping commas such as "4,442.4", so
        // callers that need a number remove the commas before parsing.
        return ((EditText) screen.findViewById(FIELDS[k - 1])).getText().toString();
    }

    /** The view under view that shows text. */
    static TextView findText(View view, String text) {
        // Compares the full text exactly and with case, unlike AppRunner.find, and does not look
        // at visibility. The search is depth first in child order and returns the first match, or
        // null if there is none.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each row gets a new activity, so text typed for an earlier row cannot affect a later one,
     * even when two rows use the same screen.
     */
    @Test
    public void eachScreenConvertsAKnownValue() {
        List<String> failures = new ArrayList<>();
        for (Object[] row : KNOWN) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) row[0]).setup().get();
            // Row layout: [1] is the field typed into, [2] the text typed, [3] the field read and
            // [4] the exact text expected; for example, WaveNumber typed 1 into field 5 must show
            // 39.37 in field 1.
            type(screen, (Integer) row[1], (String) row[2]);
            String shown = read(screen, (Integer) row[3]);
            if (!shown.equals(row[4])) {
                // Records a line like "WaveNumber ed5=1 -> ed1: expected 39.37 but showed …", so a
                // failure names the screen, both fields and both texts.
                failures.add(((Class<?>) row[0]).getSimpleName() + " ed" + row[1] + "=" + row[2] + " -> ed" + row[3]
                        + ": expected " + row[4] + " but showed " + shown);
            }
        }
        // The joined failure lines are the assertion's message, so one run lists every mismatch
        // rather than stopping at the first.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The converter screens of the manifest: the activities that are neither lists nor tools. */
    static List<Class<? extends Activity>> converterScreens() throws Exception {
        // The activity list comes from the app's manifest, so a new converter activity is tested
        // without being added here.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<Class<? extends Activity>> screens = new ArrayList<>();
        // The package name is given literally; if no package of that name is installed,
        // getPackageInfo throws NameNotFoundException and the test errors.
        for (ActivityInfo info : pm.getPackageInfo("com.gardavia.unitconverter", PackageManager.GET_ACTIVITIES).activities) {
            // Keeps only the simple class name after the last dot for the exclusion checks, while
            // Class.forName below uses the full name.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            // The "_conv" check ignores case. Numeric is left out because its fields hold base
            // digits, not decimal numbers, and ConverterBehaviourTest tests it separately.
            if (!name.toLowerCase().endsWith("_conv") && !name.equals("MainActivity") && !name.equals("PrivacyPolicy")
                    && !name.equals("CalculatorAcc") && !name.equals("Numeric")) {
                screens.add(Class.forName(info.name).asSubclass(Activity.class));
            }
        }
        return screens;
    }

    /**
     * For each pair of fields, a value typed into one and its result typed back into the other
     * give the first value again within 0.1 %. The value is raised until the result shows at least
     * five significant digits.
     */
    @Test
    public void eachPairOfFieldsConvertsBothWays() throws Exception {
        List<String> failures = new ArrayList<>();
        List<Class<? extends Activity>> screens = converterScreens();
        // This guards against the manifest scan finding few or no screens, which would let the
        // loop below pass with nothing tested.
        assertTrue(screens.size() > 30);
        for (Class<? extends Activity> type : screens) {
            // The controller is kept so that each activity can be paused, stopped and destroyed
            // before the next screen is built.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity screen = controller.get();
            int count = 0;
            // Counting stops at the first missing id; for example, a screen with ed1 to ed3 gives
            // count 3 and 6 ordered pairs, while a five-field screen gives 20.
            while (count < FIELDS.length && screen.findViewById(FIELDS[count]) != null) {
                count++;
            }
            for (int i = 1; i <= count; i++) {
                for (int j = 1; j <= count; j++) {
                    if (i == j) {
                        continue;
                    }
                    // result starts as "0" so the first pass of the search loop always runs.
                    double typed = 0;
                    String result = "0";
                    // 1, 1e3, ... 1e45, then 1e-3, ... 1e-45 (a reciprocal unit shrinks as the other grows)
                    for (int step = 0; step <= 30 && Math.abs(Double.parseDouble(result)) < 100; step++) {
                        // Steps 0 to 15 give 10^0 to 10^45 in steps of 10^3; steps 16 to 30 give
                        // 45 - 3 × step, that is 10^-3 down to 10^-45.
                        typed = Math.pow(10, step <= 15 ? 3 * step : 45 - 3 * step);
                        // String.valueOf writes 1.0E7 and larger, and values below 0.001, in E
                        // notation such as "1.0E9", so the field receives that form from those
                        // steps on.
                        type(screen, i, String.valueOf(typed));
                        // The commas are removed so that Double.parseDouble can read a result such
                        // as "39,370.079".
                        result = read(screen, j).replace(",", "");
                    }
                    // The comma-free result is typed back into field j, which makes field i show
                    // the reverse conversion.
                    type(screen, j, result);
                    double back = Double.parseDouble(read(screen, i).replace(",", ""));
                    // The allowed error is 0.1 % of the typed value; for example, typed 1000 must
                    // come back between 999 and 1001.
                    if (Math.abs(back - typed) > 0.001 * Math.abs(typed)) {
                        failures.add(type.getSimpleName() + " ed" + i + "=" + typed + " -> ed" + j + "=" + result
                                + " -> ed" + i + "=" + back);
                    }
                }
            }
            // Tearing the activity down releases it before the next screen is built in the same
            // test.
            controller.pause().stop().destroy();
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
