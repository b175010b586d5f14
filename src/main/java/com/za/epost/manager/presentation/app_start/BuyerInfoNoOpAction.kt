package com.za.epost.manager.presentation.app_start

/** 251행 BuyerInfoScreen 에 넘기는 콜백 — 아무 동작도 하지 않는다. */
internal val BuyerInfoNoOpAction: () -> Unit = {}
