package com.evdevan.comm.view.dialog;

public class RegistrationAwardDialog {
}
